/*
 * Shared contract for live details events, where each event's params also serves as its
 * eventCategory.
 */
package analytics2

import app.analytics2.AnalyticManager.EventCategory
import live.analytics.LiveEventTracking

interface AnalyticsEvent : LiveEventTracking.LiveEventData {

    val params: EventCategory

    override val eventCategory: EventCategory? get() = params

    object LiveDetailsEventDefaults {

        /**
         * The event argument is ignored, so every caller gets the same location.
         */
        fun defaultLocation(event: AnalyticsEvent): String = "Live_details"
    }
}
