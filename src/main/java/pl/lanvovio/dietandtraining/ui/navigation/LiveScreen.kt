/*
 * Groups the live-stream destinations, which all slide up when shown. Each screen carries the
 * stream, or the stream type and title, that it needs to render.
 */
package pl.lanvovio.dietandtraining.ui.navigation

import livestream.LiveStream
import livestream.LiveStream.LiveStreamType

sealed class LiveScreen : Screen() {

    private var bottomBarVisible: Boolean = false

    override val animation: Animation2
        get() = Animation2.SLIDE_UP

    /**
     * Returns bottomBarVisible, which starts false and is not reassigned in this class, so these
     * screens report false here.
     */
    override val shouldAddToBackStack: Boolean get() = bottomBarVisible

    data class LiveDetails(val liveStream: LiveStream) : LiveScreen()

    data class EvnoTixDetails(
        val type: LiveStreamType,
        val title: String?
    ) : LiveScreen()

    data class StreamPlayer(val liveStream: LiveStream) : LiveScreen()
    data class StreamEndedScreen(
        val stream: LiveStream?,
        val title: String? = null
    ) : LiveScreen()
}
