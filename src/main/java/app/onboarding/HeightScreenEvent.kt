/*
 * Base for the Height screen's analytics event, tagged with the location "Height" and sending the
 * default bundle unchanged.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class HeightScreenEvent : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.LocationParams("Height")

    override fun bundle(): Bundle = super.bundle()

}
