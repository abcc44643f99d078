/*
 * Logs a tap on a week within plan details as a user_action event. toBundle adds fixed action and
 * location strings plus the plan id and week number, both written as strings.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

abstract class TrainingWeekEvent(
        private val id: Int,
        private val week: Int
) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-training_week")
        bundle.putString("location", "TrainingPlanDetails")
        bundle.putString("training_id", id.toString())
        bundle.putString("training_week", week.toString())
        return bundle
    }

    override fun getEvent(): EventCategory {
        return EventCategoryBuilder("user_action")
    }
}
