/*
 * Base for the Target-weight screen's analytics event, tagged with that location and sending the
 * default bundle unchanged.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class TargetWeightScreenEvent : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.LocationParams("Target-weight")

    override fun bundle(): Bundle = super.bundle()

}
