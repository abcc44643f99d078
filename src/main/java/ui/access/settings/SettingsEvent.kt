/*
 * Inputs to the settings view model; the events carrying a Result bring back the outcomes of
 * coroutines the view model launched itself.
 */
package ui.access.settings

import app.access.ActiveServices

sealed class SettingsEvent {
    object Initialize : SettingsEvent()
    data class UpdateActiveServices(val services: Result<ActiveServices?>) : SettingsEvent()
    object ManageSubscriptionClicked : SettingsEvent()
    data class OnManageSubscriptionClicked(val id: Int) : SettingsEvent()
    data class GotManageSubscriptionUrl(val url: Result<String?>) : SettingsEvent()
}
