/*
 * Base for the Activity screen's analytics event, tagged with the location "Activity" and sending
 * the inherited default bundle unchanged.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class ActivityScreenEvent : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.LocationParams("Activity")

    override fun bundle(): Bundle = super.bundle()

}
