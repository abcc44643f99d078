/*
 * Singleton analytics event for an open balance tap on Profile that adds action and location to
 * the base bundle and returns a new user_action builder on each call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory as EventType
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder

object OpenBalanceTapEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-open_balance")
        bundle.putString("location", "Profile")
        return bundle
    }

    override fun getEventData(): EventType {
        return EventCategoryBuilder("user_action")
    }
}
