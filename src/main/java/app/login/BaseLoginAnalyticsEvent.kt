/*
 * Abstract AnalyticsEvent base whose subclasses all report a fixed "Login" location-parameter
 * category unless they override it.
 */
package app.login

import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticsEvent

abstract class BaseLoginAnalyticsEvent: AnalyticsEvent {

    override fun eventCategory(): EventCategory {
        return EventCategory.LocationParams("Login")
    }

}
