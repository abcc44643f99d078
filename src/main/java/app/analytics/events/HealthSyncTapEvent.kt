/*
 * Analytics event for a tap on health synchronization in Profile, reported under user_action, that
 * records in its bundle whether sync was enabled.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory as EventType
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder

class HealthSyncTapEvent(
        private val enabled: Boolean
) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-health_synchronization")
        bundle.putString("location", "Profile")
        // Reads the flag through isEnabled, which returns the constructor value unchanged.
        bundle.putBoolean("sync_enabled", isEnabled())
        return bundle
    }

    override fun getEventData(): EventType {
        return EventCategoryBuilder("user_action")
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    companion object
}
