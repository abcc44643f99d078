/*
 * Coordinates mindfulness playback progress. Reads come straight from the local store. update
 * first normalizes a state's completion flag, then publishes it on updates, saves it locally and,
 * unless localOnly is set, sends it to the server. Refresh requests travel on a separate flow for
 * collectors to act on. Both flows are built by createConflatedChannel, and only this class can
 * emit to them.
 */
package app.network

import javax.inject.Singleton
import javax.inject.Inject
import app.extensions.createConflatedChannel
import app.mindfulness.MindfulnessPlayerModel
import app.playback.PlaybackState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
@Singleton

class MindfulnessPlaybackRepository @Inject constructor(
    private val localDataSource: MindfulnessPlaybackLocalDataSource,
    private val remoteDataSource: MindfulnessPlaybackRemoteDataSource
) {
    /**
     * Exposed read-only through updates, so only enqueueUpdate pushes new states.
     */
    private val updateRequests: MutableSharedFlow<PlaybackState> = createConflatedChannel()
    val updates: SharedFlow<PlaybackState> = updateRequests.asSharedFlow()

    private val refreshRequests: MutableSharedFlow<Unit> = createConflatedChannel()
    val refreshes: SharedFlow<Unit> = refreshRequests.asSharedFlow()

    fun requestRefresh() {
        // tryEmit never suspends, and its success result is ignored.
        refreshRequests.tryEmit(Unit)
    }

    suspend fun fetchAll() = localDataSource.fetchAll()

    private suspend fun enqueueUpdate(state: PlaybackState) = updateRequests.emit(state)

    suspend fun update(state: PlaybackState, localOnly: Boolean) {
        // Only podcasts and reels are tracked. States of any other category are dropped with no
        // emission, save or network call.
        if (state.category !in
            listOf(MindfulnessPlayerModel.Category.PODCAST, MindfulnessPlayerModel.Category.REEL)
        ) {
            return
        }
        val updatedState = state.adjustCompletion()
        // The normalized state is published before it is stored. A remote failure therefore
        // surfaces only after the local save has already happened.
        enqueueUpdate(updatedState)
        localDataSource.save(updatedState)
        if (!localOnly) {
            remoteDataSource.updateMetadata(updatedState)
        }
    }

    // Marks the item completed within the last 60 units of its duration, otherwise clears the flag.
    private fun PlaybackState.adjustCompletion(): PlaybackState {
        // Example: duration 600 gives offset 540. Position 570 with isCompleted false becomes
        // withCompleted(true, 0). Position 300 with isCompleted true becomes withCompleted(false,
        // 300). States already consistent are returned unchanged.
        val outroOffset = duration-60
        return when (position in outroOffset..duration) {
            true -> if (isCompleted) this else withCompleted(true, 0)
            false -> if (isCompleted) withCompleted(false, position) else this
        }
    }

    companion object
}
