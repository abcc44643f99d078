/*
 * Use case that exposes the repository's updates flow with null emissions dropped, so collectors
 * only receive PlaybackState values.
 */
package mindfulness.domain

import javax.inject.Inject
import app.domain.UseCase
import app.network.MindfulnessPlaybackRepository
import app.playback.PlaybackState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetPlaybackFlowUseCase @Inject constructor(private val repository: MindfulnessPlaybackRepository) :
    UseCase<Flow<PlaybackState>, Unit>() {
    override fun run(parameters: Unit) = repository.updates.filterNotNull()
}
