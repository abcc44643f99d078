/*
 * Reports a tap on the dashboard's remove-water control as a user_action event with no amounts.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory as EventType
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder

class RemoveWaterTapEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        // Empty to begin with, because the category is not a location.
        val bundle = super.toBundle()
        bundle.putString("action", "tap-remove_water")
        bundle.putString("location", "Dashboard")
        return bundle
    }

    override fun getEventData(): EventType {
        return EventCategoryBuilder("user_action")
    }
}
