/*
 * Use case that returns the repository's refreshes flow unchanged; each emission is Unit, so only
 * the timing of emissions carries information.
 */
package mindfulness.domain

import javax.inject.Inject
import app.domain.UseCase
import app.network.MindfulnessPlaybackRepository
import kotlinx.coroutines.flow.Flow

class ObservePlaybackStateUseCase @Inject constructor(private val repository: MindfulnessPlaybackRepository) :
    UseCase<Flow<Unit>, Unit>() {
    override fun run(parameters: Unit) = repository.refreshes
}
