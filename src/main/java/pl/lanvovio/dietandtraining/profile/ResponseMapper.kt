/*
 * Root mapper returned by responseFieldMapper(), which passes the reader to Data.map to read the
 * whole me/removeAvatar tree.
 */
package pl.lanvovio.dietandtraining.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ResponseMapper : ResponseFieldMapper<RemoveProfileAvatarMutation.Data> {
    override fun map(responseReader: ResponseReader): RemoveProfileAvatarMutation.Data {
        return     RemoveProfileAvatarMutation.Data.map(responseReader)
    }
}
