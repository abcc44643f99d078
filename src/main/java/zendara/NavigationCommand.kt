/*
 * Two targets the view model asks the settings screen to open.
 */
package zendara

sealed class NavigationCommand {
    object OpenNotificationSettings : NavigationCommand()
    object OpenAutostartSettings : NavigationCommand()
}
