/*
 * Loads the dashboard workout for a date from the repository, then can overlay progress seconds
 * and completed-summary figures taken from two loaders. A flag in the params gates each overlay,
 * and both flags default to false, which returns the plain repository result. A failed or null
 * loader result leaves the workout as it was, so neither overlay can fail the whole call.
 */
package dashboard4

import javax.inject.Inject
import app.domain.CoroutineUseCase
import app.mapper.TrainingsRepository
import app.training.submit.WorkoutByDateLoader
import app.training.submit.WorkoutCountLoader
import kotlinx.coroutines.CoroutineDispatcher
import model.DashboardWorkout

class GetDashboardWorkoutUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val getWorkoutProgressUseCase: WorkoutCountLoader,
    private val getWorkoutCompletedSummaryUseCase: WorkoutByDateLoader,
    private val repository: TrainingsRepository
) : CoroutineUseCase<DashboardWorkout, GetDashboardWorkoutUseCase.DashboardWorkoutParams>(dispatcher) {

    data class DashboardWorkoutParams(
        val date: String,
        val workoutProgress: Boolean = false,
        val workoutSummary: Boolean = false
    )

    override suspend fun run(params: DashboardWorkoutParams): DashboardWorkout {
        val dashboardWorkout = repository.getDashboardWorkout(params.date)

        /**
         * Progress runs before the summary, so the summary copy builds on the progress-updated
         * value and both overlays can apply together.
         */
        val updatedWorkout = if (params.workoutProgress) {
            val progressResult = getWorkoutProgressUseCase.invoke(params.date)
            // getOrThrow cannot throw here because isSuccess was checked first.
            if (progressResult.isSuccess) {
                val progressInSeconds = progressResult.getOrThrow()

                dashboardWorkout.copy(
                    progressInSeconds = progressInSeconds
                )
            } else {
                dashboardWorkout
            }
        } else {
            dashboardWorkout
        }

        /**
         * Returning early skips the summary loader call when the flag is off.
         */
        if (!params.workoutSummary) {
            return updatedWorkout
        }

        /**
         * fold turns both outcomes into a workout. A non-null summary replaces count, duration and
         * energy, while a null summary or a failure returns updatedWorkout unchanged.
         */
        return getWorkoutCompletedSummaryUseCase.invoke(params.date).fold(
            onSuccess = { summary ->
                if (summary != null) {
                    updatedWorkout.copy(
                        exerciseCount = summary.completedCount,
                        durationInSeconds = summary.realLengthInSeconds,
                        energyExpenditure = summary.energyExpenditure
                    )
                } else {
                    updatedWorkout
                }
            },
            onFailure = {
                updatedWorkout
            }
        )
    }
}
