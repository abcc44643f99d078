package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.EventData.EventType
import app.analytics2.EventData.EventType.LocationParams

object ProfileScreenEvent : AnalyticsEvent {
    override fun getEventData(): EventType {
        // The location name "Profile" matches the location used by the Profile tap events.
        return LocationParams("Profile")
    }
}
