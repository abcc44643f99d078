/*
 * Singleton analytics event for sharing the user profile from Profile; the user_action builder is
 * made once when the object initializes and is reused by every getEventData call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder

object ShareProfileTapEvent : AnalyticsEvent {
    private val eventData = EventCategoryBuilder("user_action")
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-share_user_profile")
        bundle.putString("location", "Profile")
        return bundle
    }

    override fun getEventData(): EventCategoryBuilder {
        return eventData
    }
}
