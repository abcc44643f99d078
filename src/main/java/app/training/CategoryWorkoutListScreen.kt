/*
 * Reports a view of the category workout list screen. getEvent returns a LocationParams category
 * named after that screen instead of user_action, and toBundle only adds the workout category to
 * the inherited bundle.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.LocationParams
import app.analytics2.AnalyticsEvent

abstract class CategoryWorkoutListScreen(private val categoryType: String) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("workout_category", categoryType)
        return bundle
    }

    override fun getEvent(): EventCategory {
        return LocationParams("CategoryWorkoutList")
    }
}
