/*
 * Singleton analytics event for an invite tap on Profile; its user_action builder is created once
 * with the object and reused by getEventData.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder

object InviteTapEvent : AnalyticsEvent {
    private val eventData = EventCategoryBuilder("user_action")
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-invite")
        bundle.putString("location", "Profile")
        return bundle
    }

    override fun getEventData(): EventCategoryBuilder {
        return eventData
    }
}
