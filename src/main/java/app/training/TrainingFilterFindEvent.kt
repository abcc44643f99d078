/*
 * Emits a user_action event for the filter find tap on the training plan list. It carries nothing
 * beyond fixed action and location strings on top of the inherited bundle.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

abstract class TrainingFilterFindEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-training_filter_find")
        bundle.putString("location", "TrainingPlanList")
        return bundle
    }

    override fun getEvent(): EventCategory {
        return EventCategoryBuilder("user_action")
    }
}
