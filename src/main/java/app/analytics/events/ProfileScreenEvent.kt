/*
 * Screen event for Profile that supplies only location params as event data and leaves toBundle to
 * the interface default.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory as EventType
import app.analytics2.AnalyticManager.EventCategory.LocationParams

object ProfileScreenEvent : AnalyticsEvent {
    override fun getEventData(): EventType {
        return LocationParams("Profile")
    }
}
