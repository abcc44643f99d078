/*
 * Closed set of player commands and notifications. Actions without data are singletons, while
 * seeking, quality changes, raw playback states, errors and initialization carry their values.
 */
package app.live.player

import android.os.Bundle
import app.video.VideoQuality
import com.google.android.exoplayer2.PlaybackException

sealed class PlayerEvent {
    data class Init(val bundle: Bundle?) : PlayerEvent()
    class SeekTo(val toPosition: Long) : PlayerEvent()
    class SetQuality(val quality: VideoQuality) : PlayerEvent()
    /**
     * Carries the raw integer state as given, with no checking here.
     */
    class SetPlaybackState(val playbackState: Int) : PlayerEvent()
    class Error(val error: PlaybackException) : PlayerEvent()
    object Play : PlayerEvent()
    object Retry : PlayerEvent()
    object Pause : PlayerEvent()
    object Stop : PlayerEvent()
    object Dismiss : PlayerEvent()
    object Release : PlayerEvent()
}
