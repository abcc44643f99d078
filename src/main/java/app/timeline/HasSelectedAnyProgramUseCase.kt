/*
 * Reports synchronously whether a program is still running. This is true when the last timeline
 * day with a planned, not completed, completed or resting status falls on today or later.
 */
package app.timeline

import javax.inject.Inject
import app.calendar.WorkoutStatus
import app.domain.UseCase
import java.time.LocalDate

class HasSelectedAnyProgramUseCase @Inject constructor(
    private val timelineRepository: TimelineRepository,
) : UseCase<Boolean, Unit>() {

    override fun run(params: Unit): Boolean {
        val lastWorkoutDay = timelineRepository.getCurrentTimeline().timeline
            .lastOrNull {
                when (it.status) {
                    WorkoutStatus.WORKOUT_PLANNED,
                    WorkoutStatus.WORKOUT_NOT_COMPLETED,
                    WorkoutStatus.WORKOUT_COMPLETED,
                    WorkoutStatus.RESTING_DAY -> true
                    else -> false
                }
            }
        // A last day equal to today counts as true, since it is not before today; if no day
        // qualifies the result is false.
        return (lastWorkoutDay?.workoutDate
            ?.isBefore(LocalDate.now())
            ?.not()
            ?: false)
    }

}
