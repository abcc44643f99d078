/*
 * Base for the Waiting screen's analytics event, tagged with the location "Waiting" and sending
 * the default bundle unchanged.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class WaitingScreenEvent : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.LocationParams("Waiting")

    override fun bundle(): Bundle = super.bundle()

}
