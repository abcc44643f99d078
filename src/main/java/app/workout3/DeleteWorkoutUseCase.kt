package app.workout3

import app.domain.UseCase

class DeleteWorkoutUseCase(private val repository: WorkoutRepository) :
    UseCase<Unit, WorkoutId>() {

    fun deleteWorkout(workoutId: WorkoutId) {
        repository.deleteWorkout(workoutId)
    }

    /**
     * Delegates to the repository, which only emits the id to collectors of workouts.
     */
    override fun run(parameters: WorkoutId) {
        deleteWorkout(parameters)
    }
}
