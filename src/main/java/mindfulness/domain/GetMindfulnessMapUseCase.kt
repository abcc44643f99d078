/*
 * Use case with no parameters that returns the repository's fetchAll map of Int keys to
 * PlaybackState, with ioDispatcher passed to the CoroutineUseCase base.
 */
package mindfulness.domain

import javax.inject.Inject
import app.domain.CoroutineUseCase
import app.network.MindfulnessPlaybackRepository
import app.playback.PlaybackState
import kotlinx.coroutines.CoroutineDispatcher

class GetMindfulnessMapUseCase @Inject constructor(
    private val repository: MindfulnessPlaybackRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Map<Int, PlaybackState>, Unit>(ioDispatcher) {
    override suspend fun run(parameters: Unit) = repository.fetchAll()
}
