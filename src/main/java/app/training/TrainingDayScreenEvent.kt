package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.LocationParams
import app.analytics2.AnalyticsEvent

/**
 * Screen view of a workout day. A null programId (a single workout) leaves training_id out.
 */
abstract class TrainingDayScreenEvent(
    private val programId: Int?,
    private val workoutId: Int,
) : AnalyticsEvent {
    override fun toBundle(): Bundle = super.toBundle().apply {
        programId?.let { putInt("training_id", it) }
        putInt("training_day_id", workoutId)
    }

    override fun getEvent(): EventCategory {
        return LocationParams("TrainingDay")
    }
}
