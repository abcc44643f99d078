/*
 * Logs the applied training plan filter as a user_action event. Each filter list is flattened into
 * a single string field.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

abstract class FilterOptionEvent(
        private val location: List<String?>,
        private val difficulty: List<String?>,
        private val trainerId: List<Int?>
) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-filter_option")
        bundle.putString("location", "TrainingPlanFilter")
        // List.toString renders the bracket form, so listOf("home", null) becomes "[home, null]"
        // and an empty list becomes "[]"; null entries are kept, not dropped.
        bundle.putString("filter_location", location.toString())
        bundle.putString("filter_trainer", trainerId.toString())
        bundle.putString("filter_difficulty", difficulty.toString())
        return bundle
    }

    override fun getEvent(): EventCategory {
        return EventCategoryBuilder("user_action")
    }
}
