/*
 * Emits whether the user's trainings count as completed. It combines the repository's done flag
 * with its workout date list. The result is true when at least one date exists and either the flag
 * is set or the last date lies before today, and it is re-emitted on the main thread whenever
 * either source changes.
 */
package app.training.submit

import javax.inject.Inject
import app.display.DateFormatter
import app.domain.UseCase
import app.log.error
import app.workout.data.WorkoutRepository
import java.text.ParseException
import java.util.Calendar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

class AllTrainingsCompletedCheck @Inject constructor(private val workoutJobManager: WorkoutRepository) :
    UseCase<Observable<Boolean>, UseCase.None>() {
    override fun run(params: UseCase.None): Observable<Boolean> {
        val isAllTrainingsCompleted = workoutJobManager.observeWorkoutsDone()
        // Null dates are dropped so that last() and the emptiness check only see real date
        // strings.
        val workoutDates = workoutJobManager.observeWorkoutDates().map { dates -> dates.filterNotNull() }

        // Expects a non-empty list, because last() throws on an empty one; allCompleted guarantees
        // this, since && skips the call when hasAnyWorkout is false.
        fun hasTrainingEnded(workoutDates: List<String>): Boolean {
            val lastWorkoutDate = workoutDates.last()
            return try {
                val lastWorkoutDay = DateFormatter.parseDate(lastWorkoutDate)
                val now = Calendar.getInstance().time
                val today = DateFormatter.startOfDay(now)

                // Strictly after, so on the last workout day itself this is still false; it turns
                // true from the next midnight.
                today.after(lastWorkoutDay)
            } catch (e: ParseException) {
                error(e, "Cannot parse date in checkTrainingEnd()")

                // An unparsable last date counts as not ended, rather than failing the stream.
                false
            }
        }

        fun hasAnyWorkout(workoutDates: List<String>): Boolean =
            workoutDates.isNotEmpty()

        fun allCompleted(
            isAllTrainingsCompleted: Boolean,
            workoutDates: List<String>
        ): Boolean =
            hasAnyWorkout(workoutDates.toList()) && (isAllTrainingsCompleted || hasTrainingEnded(workoutDates.toList()))

        // combineLatest emits nothing until both sources have produced a value, and then emits on
        // every change of either.
        return Observable
            .combineLatest(isAllTrainingsCompleted, workoutDates, BiFunction(::allCompleted))
            .observeOn(AndroidSchedulers.mainThread())
    }
}
