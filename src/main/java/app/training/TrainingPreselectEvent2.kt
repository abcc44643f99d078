/*
 * Abstract base for the analytics event of preselecting a training on the single plan list,
 * sending its id under the user action category.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal abstract class TrainingPreselectEvent2(
    private val id: Int
) : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this).apply {
            putString("action", "tap-training_preselect")
            putString("location", "TrainingPlanList_single")
            // The id is sent under training_id, the same key the other training events use for
            // program ids.
            putInt("training_id", id)
        }
    }

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
