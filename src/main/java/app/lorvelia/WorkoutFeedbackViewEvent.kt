/*
 * Screen event for the satisfaction step. Each id is written only when it is non-null, so a null
 * workout id drops its key, which TrainingDayEvent never does.
 */
package app.lorvelia

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory

class WorkoutFeedbackViewEvent(

    private val programId: Int?,
    private val workoutId: Int?

) : AnalyticsEvent {

    override fun category(): EventCategory = EventCategory.Screen("Workout-feedback2")

    override fun toBundle() = AnalyticsEvent.BundleFactory.create(this).apply {

        programId?.let { putInt("training_id", it) }
        workoutId?.let { putInt("training_day_id", it) }
    }
}
