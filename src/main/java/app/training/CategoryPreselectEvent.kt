/*
 * Builds a user_action analytics event for preselecting a workout category on the training plan
 * list. toBundle extends the inherited bundle with fixed action and location strings, plus the
 * category string passed at construction, stored unchanged.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

abstract class CategoryPreselectEvent(private val categoryType: String) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-category_preselect")
        bundle.putString("location", "TrainingPlanList")
        bundle.putString("workout_category", categoryType)
        return bundle
    }

    override fun getEvent(): EventCategory {
        return EventCategoryBuilder("user_action")
    }
}
