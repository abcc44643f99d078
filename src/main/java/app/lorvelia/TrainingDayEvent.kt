/*
 * Screen event for workout feedback that carries the training ids and date. A null program id or
 * date leaves its key out of the bundle instead of storing null.
 */
package app.lorvelia

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory

class TrainingDayEvent(

    private val programId: Int?,
    private val workoutId: Int,
    private val date: String?

) : AnalyticsEvent {

    override fun category(): EventCategory {

        return EventCategory.Screen("Workout-feedback")
    }

    override fun toBundle() = AnalyticsEvent.BundleFactory.create(this).apply {

        programId?.let { putInt("training_id", it) }
        putInt("training_day_id", workoutId)
        date?.let { putString("training_date", it) }
    }
}
