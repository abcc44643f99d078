/*
 * Describes a tap on the all-workouts control of the training day screen as an analytics event. It
 * adds fixed action and location keys to the inherited bundle and reports under the user_action
 * category.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

abstract class AllWorkoutsEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-all_workouts")
        bundle.putString("location", "TrainingDay")
        return bundle
    }

    override fun getEvent(): EventCategory {
        return EventCategoryBuilder("user_action")
    }
}
