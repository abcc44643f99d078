/*
 * Builds the analytics payload for a tap on a workout's download button: the bundle starts from
 * the event's factory, then gets action, location, ids and whether the workout was finished, and
 * is filed under the user_action category.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal abstract class TrainingDownloadEvent(
    private val programId: Int?,
    private val workoutId: Int,
    private val trainingFinished: Boolean
) : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this).apply {
            putString("action", "tap-training_download")
            // Same split as TrainingStartEvent: no program means the single-plan details location
            // and no training_id.
            if (programId == null) {
                putString("location", "TrainingPlanDetails_single")
            } else {
                putInt("training_id", programId)
                putString("location", "TrainingDay")
            }
            putInt("training_day_id", workoutId)
            // Sent as the text yes or no, not as a boolean.
            putString("training_finished", if (trainingFinished) "yes" else "no")
        }
    }

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
