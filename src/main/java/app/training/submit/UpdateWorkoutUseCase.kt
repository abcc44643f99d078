/*
 * Marks one workout, chosen by id, as done. It passes id, completion time and skipped exercises
 * straight to the repository and returns its Boolean observable. There is no @Inject constructor,
 * so an instance has to be created explicitly.
 */
package app.training.submit

import app.domain.UseCase
import app.mapper.TrainingsRepository
import io.reactivex.Observable

class UpdateWorkoutUseCase(
    private val trainingsRepository: TrainingsRepository
) : UseCase<Observable<Boolean>, UpdateWorkoutUseCase.Params>() {

    data class Params(
        val workoutId: Int,
        val doneAt: String,
        val exercisesSkipped: List<String>
    )

    override fun run(params: Params): Observable<Boolean> {
        return trainingsRepository
            .markSingleWorkoutDone(
                params.workoutId, params.doneAt, params.exercisesSkipped
            )
    }
}
