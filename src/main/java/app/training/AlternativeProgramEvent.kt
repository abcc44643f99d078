/*
 * Builds the analytics payload for a tap on an alternative program in the training plan details,
 * filed under the user action category.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal class AlternativeProgramEvent(
    private val parentProgramId: Int,
    private val alternativeProgramId: Int
) : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this).apply {
            putString("location", "TrainingPlanDetails")
            putString("action", "tap-alternative_program")
            // Both ids are sent, so the event links the program the user came from to the one they
            // picked.
            putInt("source_training_id", parentProgramId)
            putInt("training_id", alternativeProgramId)
        }
    }

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
