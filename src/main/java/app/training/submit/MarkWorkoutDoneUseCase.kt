/*
 * Records a program workout as done in two places. It first tells the timeline repository about
 * the workout's date, then hands the program id, date, completion time and skipped exercises to
 * the trainings repository and returns that Boolean observable.
 */
package app.training.submit

import javax.inject.Inject
import app.display.DateFormatter
import app.domain.UseCase
import app.extensions.toLocalDate2
import app.mapper.TrainingsRepository
import app.timeline.TimelineRepository
import io.reactivex.Observable

class MarkWorkoutDoneUseCase @Inject constructor(
    private val trainingsRepository: TrainingsRepository,
    private val timelineRepository: TimelineRepository
) : UseCase<Observable<Boolean>, MarkWorkoutDoneUseCase.Params>() {

    data class Params(
        val programId: Int,
        val workoutDate: String,
        val doneAt: String,
        val exercisesSkipped: List<String>
    )

    override fun run(params: Params): Observable<Boolean> {
        /**
         * Runs eagerly when run is called, before anyone subscribes to the returned observable. A
         * null result from parsing or conversion skips the timeline update.
         */
        DateFormatter.parseDate(params.workoutDate)?.toLocalDate2()
            ?.let(timelineRepository::markWorkoutCompleted)

        return trainingsRepository
            .markProgramWorkoutDone(
                params.programId, params.workoutDate, params.doneAt, params.exercisesSkipped
            )
    }
}
