/*
 * Sealed set of screen actions: dismiss, close with an optional message resource, add to calendar,
 * open a preview URL or the player.
 */
package app.intent

import livestream.LiveStream

sealed class ScreenIntent {
    object DismissIntent : ScreenIntent()

    data class CloseScreen(val withMessageRes: Int? = null) : ScreenIntent()

    data class ShowCalendarIntent(val streamTitle: String, val timeInMillis: Long) : ScreenIntent()

    data class ShowPreviewScreen(val url: String) : ScreenIntent()

    data class ShowPlayerScreen(val liveStream: LiveStream) : ScreenIntent()

}
