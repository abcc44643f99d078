package pl.lanvovio.dietandtraining.profile

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the nested "me" object of a Data response.
internal object MeMapperFunction : (ResponseReader) -> RemoveProfileAvatarMutation.Me {
    /**
     * Passed to readObject for "me" and delegates to Me.map with the same reader.
     */
    override fun invoke (reader:ResponseReader) = RemoveProfileAvatarMutation.Me.map(reader)
}
