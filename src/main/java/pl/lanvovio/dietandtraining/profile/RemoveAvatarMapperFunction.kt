package pl.lanvovio.dietandtraining.profile

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the nested "removeAvatar" object of a Me response.
internal object RemoveAvatarMapperFunction : (ResponseReader) -> RemoveProfileAvatarMutation.RemoveAvatar {
    /**
     * Passed to readObject for "removeAvatar" and delegates to RemoveAvatar.map.
     */
    override fun invoke(reader: ResponseReader)=RemoveProfileAvatarMutation.RemoveAvatar.map(reader)
}
