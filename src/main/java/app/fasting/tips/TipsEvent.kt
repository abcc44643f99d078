/*
 * One-off effects the view model asks the tips screen to perform.
 */
package app.fasting.tips

sealed class TipsEvent {
    object NavigateBack : TipsEvent()

    object RequestNotificationPermission : TipsEvent()

    class ShowTips(val items: List<TipItem>) : TipsEvent()
}
