/*
 * Analytics event for tapping add user photo, in category user_action. The location is given at
 * construction and copied into the bundle next to the action key. Each instance builds its
 * category once and returns it on every call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

class TapAddUserPhotoEvent(val location: String) : AnalyticsEvent {

	override fun category(): AnalyticManager.EventCategory.EventCategoryBuilder {
		return eventDetails
	}

	private val eventDetails = AnalyticManager.EventCategory.EventCategoryBuilder("user_action")

	override fun bundle(): Bundle {
		val bundle = AnalyticsEvent.BundleFactory.create(this)
		bundle.putString("action", "tap-add_user_photo")
		bundle.putString("location", location)
		return bundle
	}

}
