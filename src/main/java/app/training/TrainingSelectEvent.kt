/*
 * Logs selecting a training plan from its details screen as a user_action event. The plan id is
 * added as a string under training_id, next to fixed action and location strings.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

abstract class TrainingSelectEvent(private val id: Int) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-training_select")
        bundle.putString("location", "TrainingPlanDetails")
        bundle.putString("training_id", id.toString())
        return bundle
    }

    override fun getEvent(): EventCategory {
        return EventCategoryBuilder("user_action")
    }
}
