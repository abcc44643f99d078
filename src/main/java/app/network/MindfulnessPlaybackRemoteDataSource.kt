/*
 * Sends one item's playback position and completion flag to the server as a GraphQL mutation,
 * through the BaseRepository helpers.
 */
package app.network

import javax.inject.Singleton
import javax.inject.Inject
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import app.playback.PlaybackState
import com.apollographql.apollo.api.Input
import pl.lanvovio.dietandtraining.mindfulness.UpdatePlaybackMetadataMutation
@Singleton

class MindfulnessPlaybackRemoteDataSource @Inject constructor(
    dataSource: GraphQLNetworkDataSource
) : BaseRepository(dataSource) {

    suspend fun updateMetadata(state: PlaybackState) {
        // Input.fromNullable marks the id as provided, so a null itemId is sent as an explicit
        // null rather than omitted.
        val mutation = UpdatePlaybackMetadataMutation(
            sceneId = Input.fromNullable(state.itemId),
            lastPlaybackPosition = state.position,
            isPlaybackCompleted = state.isCompleted,
        )
        // Any failure from the mutation propagates to the caller of updateMetadata.
        mutation.mutateAwait()
    }
}
