/*
 * Analytics event for the reminders settings screen under a location category; it adds the
 * reminder status to whatever bundle the inherited toBundle builds.
 */
package app.notify

import android.os.Bundle
import app.analytics2.AnalyticManager

internal class SettingsScreenEvent(
    reminderEnabled: Boolean,
) : ReminderAnalyticsEvent(reminderEnabled) {

    override fun toBundle(): Bundle = super.toBundle().apply {
        putString("workout_reminder_status", statusValue)
    }

    override fun getEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.LocationParams("Workout_Reminders_Settings")
}
