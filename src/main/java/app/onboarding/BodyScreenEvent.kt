/*
 * Base for the Body screen's analytics event, tagged with location "Body" and sending the default
 * bundle unchanged.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class BodyScreenEvent : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.LocationParams("Body")

    override fun bundle(): Bundle = super.bundle()

}
