/*
 * Finds the program id for the last timeline day whose status is planned, not completed, completed
 * or resting. It asks the dashboard workout use case for that day's workout and takes its
 * programId. The result is null when there is no such day, the lookup fails or the workout has no
 * program id.
 */
package app.timeline

import javax.inject.Inject
import app.calendar.WorkoutStatus
import app.domain.CoroutineUseCase
import dashboard4.GetDashboardWorkoutUseCase
import kotlinx.coroutines.CoroutineDispatcher as CoroutineDispatcherType
import java.time.format.DateTimeFormatter

class GetSelectedProgramIdUseCase @Inject constructor(
    private val timelineRepository: TimelineRepository,
    private val dashboardWorkoutUseCase: GetDashboardWorkoutUseCase,
    dispatcher: CoroutineDispatcherType,
) : CoroutineUseCase<Int?, Unit>(dispatcher) {

    /**
     * The day is sent to the dashboard request as four-digit year, two-digit month and two-digit
     * day, separated by hyphens.
     */
    private val dateFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd")

    override suspend fun run(params: Unit): Int? {
        return timelineRepository.getCurrentTimeline().timeline
            .lastOrNull {
                // All other statuses are skipped, so trailing days without a program do not hide
                // the last day that has one.
                when (it.status) {
                    WorkoutStatus.WORKOUT_PLANNED,
                    WorkoutStatus.WORKOUT_NOT_COMPLETED,
                    WorkoutStatus.WORKOUT_COMPLETED,
                    WorkoutStatus.RESTING_DAY -> true
                    else -> false
                }
            }?.workoutDate?.let { day ->
                dashboardWorkoutUseCase(
                    GetDashboardWorkoutUseCase.DashboardWorkoutParams(
                        day.format(dateFormatter)
                    )
                ).getOrNull()?.programId
            }
    }

}
