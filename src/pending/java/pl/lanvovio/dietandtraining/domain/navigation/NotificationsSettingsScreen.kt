/*
 * A settings screen that is modal only when opened as an entry point, which is the default.
 */
package pl.lanvovio.dietandtraining.domain.navigation

internal data class NotificationsSettingsScreen(val isEntryPoint: Boolean = true) :
  SettingsScreen() {
  override val isModal = isEntryPoint
}
