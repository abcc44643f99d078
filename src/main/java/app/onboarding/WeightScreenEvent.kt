/*
 * Base for the Weight screen's analytics event, tagged with the location "Weight" and sending the
 * default bundle unchanged.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class WeightScreenEvent : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.LocationParams("Weight")

    override fun bundle(): Bundle = super.bundle()

}
