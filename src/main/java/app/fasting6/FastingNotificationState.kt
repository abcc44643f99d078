/*
 * Pairs a notification type with an enabled flag that can change after creation.
 */
package app.fasting6

data class FastingNotificationState(
    val notification: FastingNotificationType,
    var enabled: Boolean
)
