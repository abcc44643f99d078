/*
 * Pairs a live notification type with an enabled flag that can be changed in place.
 */
package app.livenotification

data class LiveNotificationState(
    val notification: LiveNotificationType,
    var enabled: Boolean
)
