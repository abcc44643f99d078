/*
 * An analytics event object: its bundle adds the action and location to what the default toBundle
 * gives, and its category is user_action.
 */
package sync

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory as EventType
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder

/**
 * Sent when health synchronization is switched back on from the profile.
 */
object Sync2 : AnalyticsEvent {
    override fun toBundle(): Bundle {
        // Starting from super keeps whatever the default bundle already holds.
        val bundle = super.toBundle()
        bundle.putString("action", "health_synchronization-enabled")
        bundle.putString("location", "Profile")
        return bundle
    }

    override fun getEventData(): EventType {
        return EventCategoryBuilder("user_action")
    }
}
