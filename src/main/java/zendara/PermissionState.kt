/*
 * Snapshot of the two flags that decide which hint buttons the settings screen shows.
 */
package zendara

data class PermissionState(
    val appNotificationsEnabled: Boolean,
    val autostartRedirectEnabled: Boolean
)
