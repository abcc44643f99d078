/*
 * Concrete sub-settings fragment that passes each reminder-opening request from the presenter
 * straight to the parent fragment's listener.
 */
package ui.subsettings

class ReminderSettingsFragment : SubSettingsFragment() {

    companion object {
        /**
         * Adds the three reminder navigations that the parent fragment must handle.
         */
        interface ReminderSettingsListener : SubSettingsFragment.Companion.SubSettingsFragmentListener {
            fun openTrainingReminders()
            fun openValtaRiaReminders()
            fun openLiveReminders()
        }
    }

    override fun openLiveReminders() {
        listener.openLiveReminders()
    }

    override fun openTrainingReminders() {
        listener.openTrainingReminders()
    }

    override fun openValtaRiaReminders() {
        listener.openValtaRiaReminders()
    }

}
