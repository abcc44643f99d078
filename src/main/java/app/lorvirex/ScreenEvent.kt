/*
 * Navigation requests from the view model that the fragment turns into system settings screens.
 */
package app.lorvirex

internal sealed class ScreenEvent {
    object OpenAppNotificationSettings : ScreenEvent()
    object OpenAutostartSettings : ScreenEvent()
}
