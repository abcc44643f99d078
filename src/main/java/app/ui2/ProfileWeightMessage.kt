/*
 * Analytics event singleton for the Profile_weight location; its category object is created anew
 * on each access.
 */
package app.ui2

import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

object ProfileWeightMessage : AnalyticsEvent {
    override val eventCategory: AnalyticManager.EventCategory?
        get() = AnalyticManager.EventCategory.LocationParams(LOCATION_NAME)

    private const val LOCATION_NAME = "Profile_weight"
}
