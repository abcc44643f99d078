/*
 * Snapshot of notification and autostart flags that the fragment renders as button visibility.
 */
package app.lorvirex

data class PermissionState(
    val appNotificationsEnabled: Boolean,
    val autostartRedirectEnabled: Boolean
)
