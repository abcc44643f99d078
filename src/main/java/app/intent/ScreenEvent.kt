/*
 * Screen inputs as a sealed set: lifecycle start and stop, back press, initial stream data, a
 * pricing result code and retry.
 */
package app.intent

import livestream.LiveStream

sealed class ScreenEvent {
    object OnStarted : ScreenEvent()
    object OnStopped : ScreenEvent()

    object OnBackPressed : ScreenEvent()

    data class OnInitWithData(val liveStream: LiveStream) : ScreenEvent()

    data class OnPricingResult(val resultCode: Int) : ScreenEvent()
    object OnRetry: ScreenEvent()
}
