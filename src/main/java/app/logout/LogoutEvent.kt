/*
 * The analytics event of the logout tap in Settings. Its bundle adds an action and a location to
 * the one the AnalyticsEvent default gives, and its event data is the "user_action" category.
 */
package app.logout

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory as EventType
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder

object LogoutEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-logout")
        bundle.putString("location", "Settings")
        return bundle
    }

    override fun getEventData(): EventType {
        return EventCategoryBuilder("user_action")
    }
}
