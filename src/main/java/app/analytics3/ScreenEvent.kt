/*
 * Base for screen events: each subclass reports a location category named "Register" unless it
 * overrides category().
 */
package app.analytics3

import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class ScreenEvent : AnalyticsEvent {

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.LocationParams("Register")
    }
}
