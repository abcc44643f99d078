/*
 * Reports a tap on the dashboard's hydration module as a user_action event with action and
 * location only.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory as EventType
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder

class HydrationTapEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        // Empty to begin with, because the category is not a location.
        val bundle = super.toBundle()
        bundle.putString("action", "tap-hydration")
        bundle.putString("location", "Dashboard")
        return bundle
    }

    override fun getEventData(): EventType {
        return EventCategoryBuilder("user_action")
    }
}
