/*
 * Events the settings screen sends to the view model. Only the toggle event carries data: the
 * notification type and its new enabled value.
 */
package zendara

import app.fasting6.FastingNotificationType

/**
 * Every input the fragment passes to ZendaRaViewModel.onEvent.
 */
sealed class ScreenEvent {
    object ScreenShown: ScreenEvent()
    object ScreenRefreshed: ScreenEvent()
    object OpenNotificationSettings: ScreenEvent()
    object OpenAutostartEvent: ScreenEvent()
    data class OnNotificationStateChanged(val notification: FastingNotificationType, val enabled: Boolean): ScreenEvent()
}
