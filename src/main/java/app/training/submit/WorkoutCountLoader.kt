/*
 * Returns the Int from the repository's getDurationBeforeFirstOpenExerciseById for a date string
 * with a null workout id. It runs as a suspend use case on the injected dispatcher.
 */
package app.training.submit

import javax.inject.Inject
import app.domain.CoroutineUseCase
import app.workout.data.WorkoutRepository
import kotlinx.coroutines.CoroutineDispatcher

class WorkoutCountLoader @Inject constructor(
    private val workoutJobManager: WorkoutRepository,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<Int, String>(dispatcher) {

    override suspend fun run(params: String): Int {
        val count = workoutJobManager.getDurationBeforeFirstOpenExerciseById(workoutId = null, date = params)

        return count
    }
}
