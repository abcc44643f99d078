/*
 * Analytics event for the pause feedback screen being shown. It adds the program id, workout id
 * and date to the base bundle under training_* keys, tagged with a location category.
 */
package talbero

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticsEvent

class PauseFeedbackScreenEvent(
    private val programId: Int,
    private val workoutId: Int,
    private val date: String
) : AnalyticsEvent {

    override fun eventCategory() = EventCategory.LocationParams("TrainingPlayer_PauseFeedback")

    override fun bundle(): Bundle {
        return super.bundle().apply {
            putInt("training_id", programId)
            putInt("training_day_id", workoutId)
            putString("training_date", date)
        }
    }
}
