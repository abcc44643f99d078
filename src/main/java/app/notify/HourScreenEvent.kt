/*
 * Analytics event for the reminders hour screen; it keeps the inherited bundle and only names its
 * location category.
 */
package app.notify

import app.analytics2.AnalyticManager

internal class HourScreenEvent(
    reminderEnabled: Boolean,
) : ReminderAnalyticsEvent(reminderEnabled) {

    override fun getEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.LocationParams("Workout_Reminders_Hour")
}
