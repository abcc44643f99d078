/*
 * Base for the Sex screen's analytics event, tagged with location "Sex" and sending the default
 * bundle unchanged.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class SexScreenEvent : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.LocationParams("Sex")

    override fun bundle(): Bundle = super.bundle()

}
