/*
 * Use case that forwards a PlaybackState and a local-only flag to the repository's update, with
 * ioDispatcher handed to the CoroutineUseCase base.
 */
package mindfulness.domain

import javax.inject.Inject
import app.domain.CoroutineUseCase
import app.network.MindfulnessPlaybackRepository
import app.playback.PlaybackState
import kotlinx.coroutines.CoroutineDispatcher

class UpdatePlaybackStateUseCase @Inject constructor(
    private val repository: MindfulnessPlaybackRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, UpdatePlaybackStateUseCase.UpdateParameters>(ioDispatcher) {
    /**
     * Both values are wrapped in one data class because the base class takes a single parameter
     * type.
     */
    data class UpdateParameters(val playbackState: PlaybackState, val localUpdateOnly: Boolean)

    override suspend fun run(parameters: UpdateParameters) {
        repository.update(parameters.playbackState, parameters.localUpdateOnly)
    }
}
