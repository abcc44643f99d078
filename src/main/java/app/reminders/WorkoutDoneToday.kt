/*
 * Answers whether today's workout entity in the default Realm has a completion time.
 */
package app.reminders

import javax.inject.Inject
import app.domain.NoParamUseCase
import io.realm.Realm
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity

class WorkoutDoneToday @Inject constructor() : NoParamUseCase<Boolean>() {

    private val realm: Realm by lazy { Realm.getDefaultInstance() }

    private val todayWorkout: WorkoutDetailsEntity?
        get() {
            // Today's date, in the default time zone, is compared as a yyyy-MM-dd string, so
            // stored dates must use exactly that format.
            val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            return realm.where(WorkoutDetailsEntity::class.java).equalTo("date", today).findFirst() as WorkoutDetailsEntity?
        }

    public override fun run(params: Unit): Boolean {

        // False both when no entity exists for today and when workoutDoneAt is null.
        return todayWorkout?.workoutDoneAt != null
    }
}
