/*
 * Use case that only calls the repository's requestRefresh and returns Unit, without waiting on or
 * reporting any result.
 */
package mindfulness.domain

import javax.inject.Inject
import app.domain.UseCase
import app.network.MindfulnessPlaybackRepository

class ResetMindfulnessUseCase @Inject constructor(private val repository: MindfulnessPlaybackRepository) :
    UseCase<Unit, Unit>() {
    override fun run(params: Unit) {
        repository.requestRefresh()
    }
}
