/*
 * Use case passing a WorkoutId to WorkoutRepository.deleteWorkout, which emits it to observers of
 * workouts; run and deleteWorkout are equivalent.
 */
package app.workout3

import javax.inject.Inject
import app.domain.UseCase

class DeleteWorkoutUseCase @Inject constructor(private val repository: WorkoutRepository) :
    UseCase<Unit, WorkoutId>() {

    fun deleteWorkout(workoutId: WorkoutId) {
        repository.deleteWorkout(workoutId)
    }

    override fun run(parameters: WorkoutId) {
        deleteWorkout(parameters)
    }
}
