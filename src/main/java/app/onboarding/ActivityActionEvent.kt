/*
 * Base for analytics events logged when the user taps an activity choice, filed under the
 * "user_action" category.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class ActivityActionEvent(private val activity: Int) : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.EventCategoryBuilder("user_action")

    override fun bundle(): Bundle = super.bundle().apply {
        putString("action", "tap-activity")
        putString("location", "Activity")
        // Adds the action name, the "Activity" location and the chosen activity number on top of
        // whatever the inherited default bundle holds.
        putInt("selected_activity", activity)
    }

}
