/*
 * Singleton analytics event for tapping new measurement on the profile screen: category
 * user_action, with action and location keys added to the bundle built by the shared factory.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

object TapNewMeasurementEvent : AnalyticsEvent {

	override fun category(): AnalyticManager.EventCategory {
		return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
	}

	override fun bundle(): Bundle {
		val bundle = AnalyticsEvent.BundleFactory.create(this)
		bundle.putString("action", "tap-new_measurement")
		bundle.putString("location", "Profile")
		return bundle
	}
}
