/*
 * One-shot outputs of the settings screen: either nothing, or open a link.
 */
package ui.access.settings

sealed class SettingsEffect {
    object NoEffect : SettingsEffect()

    data class OpenManageSubscriptionScreen(val url: String) : SettingsEffect()
}
