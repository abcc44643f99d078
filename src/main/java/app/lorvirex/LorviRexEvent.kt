/*
 * User and lifecycle inputs that the settings fragment sends to LorviRexViewModel.onEvent, which
 * handles each case in an exhaustive when.
 */
package app.lorvirex

import app.livenotification.LiveNotificationType

internal sealed class LorviRexEvent {
    object ViewCreated : LorviRexEvent()
    object Resumed : LorviRexEvent()
    object EnableNotificationsClicked : LorviRexEvent()
    object AutostartPermissionsClicked : LorviRexEvent()
    data class OnNotificationStateChanged(
        val notification: LiveNotificationType,
        val enabled: Boolean
    ) : LorviRexEvent()
}
