/*
 * Screen event for Measurements that overrides only getEventData to return location params, so
 * toBundle stays the interface default.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory as EventType
import app.analytics2.AnalyticManager.EventCategory.LocationParams

object MeasurementsScreenEvent : AnalyticsEvent {
    override fun getEventData(): EventType {
        return LocationParams("Measurements")
    }
}
