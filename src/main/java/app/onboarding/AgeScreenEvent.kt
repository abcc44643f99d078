/*
 * Base for the Age screen's analytics event, tagged with location "Age" and sending the default
 * bundle unchanged.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class AgeScreenEvent : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.LocationParams("Age")

    override fun bundle(): Bundle = super.bundle()

}
