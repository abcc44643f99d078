/*
 * Analytics event singleton whose category is a location-parameter category named
 * Profile_weight_error, built anew on each read.
 */
package app.ui2

import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

object ProfileWeightErrorMessage : AnalyticsEvent {
    override val eventCategory: AnalyticManager.EventCategory?
        get() = AnalyticManager.EventCategory.LocationParams(LOCATION_NAME)

    private const val LOCATION_NAME = "Profile_weight_error"
}
