/*
 * Base for analytics events logged when the user answers the training-reminders push permission
 * prompt, under "user_action".
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class PushPermissionActionEvent(private val enabled: Boolean) : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.EventCategoryBuilder("user_action")

    /**
     * Builds a new empty Bundle instead of super.bundle(), so no inherited entries are sent. The
     * flag picks one of two action names.
     */
    override fun bundle(): Bundle = Bundle().apply {
        putString("action", if (enabled) "tap-push_permission" else "tap-skip_push_permission")
        putString("location", "Training-reminders")
    }

}
