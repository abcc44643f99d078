package mindfulness.domain

import app.domain.UseCase
import app.network.MindfulnessPlaybackRepository
import kotlinx.coroutines.flow.Flow

class ObservePlaybackStateUseCase(private val repository: MindfulnessPlaybackRepository) :
    UseCase<Flow<Unit>, Unit>() {
    /**
     * Each emission carries no state; collectors must read playback states themselves.
     */
    override fun run(parameters: Unit) = repository.refreshes
}
