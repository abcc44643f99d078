/*
 * Analytics event for a push permission tap on the reminders settings screen, sent as a user
 * action whose bundle carries the action, location and current reminder status.
 */
package app.notify

import android.os.Bundle
import app.analytics2.AnalyticManager

internal class PushPermissionTapEvent(
    reminderEnabled: Boolean,
) : ReminderAnalyticsEvent(reminderEnabled) {

    override fun toBundle(): Bundle = Bundle().apply {
        putString("action", "tap-push_permission")
        putString("location", "Workout_Reminders_Settings")
        putString("workout_reminder_status", statusValue)
    }

    override fun getEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.UserAction("user_action")
}
