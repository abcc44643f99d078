/*
 * Base for reminder analytics events; it turns the enabled flag into the status string that
 * subclasses add to their bundles.
 */
package app.notify

import app.analytics2.AnalyticsEvent

internal abstract class ReminderAnalyticsEvent(
    private val reminderEnabled: Boolean,
) : AnalyticsEvent {

    protected val statusValue: String
        get() = if (reminderEnabled) "reminders_on" else "reminders_off"
}
