package mindfulness.domain

import app.domain.CoroutineUseCase
import app.network.MindfulnessPlaybackRepository
import app.playback.PlaybackState
import jn.h0_2

class GetMindfulnessMapUseCase(
    private val repository: MindfulnessPlaybackRepository,
    ioDispatcher: h0_2,
) : CoroutineUseCase<Map<Int, PlaybackState>, Unit>(ioDispatcher) {
    /**
     * ioDispatcher is only handed to the base class; run itself does not switch context.
     */
    override suspend fun run(parameters: Unit) = repository.getPlaybackStates()
}
