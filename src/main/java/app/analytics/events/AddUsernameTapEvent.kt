/*
 * Describes a tap on add-username as an analytics event in the user_action category, adding the
 * action name and a location chosen by the caller to the base bundle.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder

class AddUsernameTapEvent(val location: String) : AnalyticsEvent {
    /**
     * Built once per instance and returned on every getEventData call.
     */
    private val eventData = EventCategoryBuilder("user_action")
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-add_username")
        bundle.putString("location", location)
        return bundle
    }

    override fun getEventData(): EventCategoryBuilder {
        return eventData
    }
}
