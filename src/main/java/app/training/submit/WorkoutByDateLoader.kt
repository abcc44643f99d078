/*
 * Fetches the completed-workout summary for a date string from the workout repository, passing a
 * null workout id. It runs as a suspend use case on the dispatcher given to CoroutineUseCase, and
 * may return null.
 */
package app.training.submit

import javax.inject.Inject
import app.domain.CoroutineUseCase
import app.workout.data.WorkoutRepository
import app.workout3.WorkoutCompletedSummary
import kotlinx.coroutines.CoroutineDispatcher

class WorkoutByDateLoader @Inject constructor(
    private val workoutJobManager: WorkoutRepository,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<WorkoutCompletedSummary?, String>(dispatcher) {

    override suspend fun run(params: String): WorkoutCompletedSummary? {
        val summary = workoutJobManager.getCompletedSummary(workoutId = null, date = params)

        return summary
    }
}
