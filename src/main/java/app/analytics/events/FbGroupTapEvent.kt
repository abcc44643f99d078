/*
 * Singleton analytics event for a tap on the fb group entry, reported in the user_action category
 * with the location fixed to Profile.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory as EventType
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder

object FbGroupTapEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-fb_group")
        bundle.putString("location", "Profile")
        return bundle
    }

    override fun getEventData(): EventType {
        // A new builder is created on each call rather than kept in a field.
        return EventCategoryBuilder("user_action")
    }
}
