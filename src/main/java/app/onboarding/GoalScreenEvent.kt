/*
 * Base for the Goal screen's analytics event, tagged with location "Goal" and sending the default
 * bundle unchanged.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class GoalScreenEvent : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.LocationParams("Goal")

    override fun bundle(): Bundle = super.bundle()

}
