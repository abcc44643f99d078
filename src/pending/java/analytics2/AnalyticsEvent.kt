package analytics2

import live.analytics.LiveEventTracking

interface AnalyticsEvent : LiveEventTracking.LiveEventData {

    object LiveDetailsEventDefaults {

        /**
         * The event argument is ignored, so every caller gets the same location.
         */
        fun defaultLocation(event: AnalyticsEvent): String = "Live_details"
    }
}
