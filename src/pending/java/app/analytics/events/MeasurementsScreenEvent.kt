package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.EventData.EventType
import app.analytics2.EventData.EventType.LocationParams

object MeasurementsScreenEvent : AnalyticsEvent {
    override fun getEventData(): EventType {
        // No toBundle override, so the interface's default bundle is used unchanged.
        return LocationParams("Measurements")
    }
}
