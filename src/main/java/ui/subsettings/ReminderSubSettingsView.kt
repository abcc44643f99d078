/*
 * Adds the three reminder-opening calls to the base sub-settings view.
 */
package ui.subsettings

interface ReminderSubSettingsView : SubSettingsView {
    fun openLiveReminders()
    fun openTrainingReminders()
    fun openValtaRiaReminders()
}
