/*
 * Base for the Diet screen's analytics event, tagged with location "Diet" and sending the default
 * bundle unchanged.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class DietScreenEvent : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.LocationParams("Diet")

    override fun bundle(): Bundle = super.bundle()

}
