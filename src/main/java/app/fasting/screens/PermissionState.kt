/*
 * Holds two flags: whether app notifications are enabled and whether the autostart redirect is
 * satisfied.
 */
package app.fasting.screens

data class PermissionState(
    val appNotificationsEnabled: Boolean,
    val autostartRedirectSatisfied: Boolean
)
