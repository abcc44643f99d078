/*
 * Use case returning WorkoutRepository.workouts, the flow of WorkoutIds emitted whenever
 * DeleteWorkoutUseCase deletes one.
 */
package app.workout3

import javax.inject.Inject
import app.domain.UseCase
import kotlinx.coroutines.flow.Flow

class ObserveWorkoutsUseCase @Inject constructor(private val repository: WorkoutRepository) :
    UseCase<Flow<WorkoutId>, Unit>() {
    override fun run(parameters: Unit): Flow<WorkoutId> {
        return repository.workouts
    }
}
