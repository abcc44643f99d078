/*
 * Receives playback events: load, seek, readiness, errors, item transitions with index and looping
 * flag, and end.
 */
package player

import com.google.android.exoplayer2.source.MediaSource

interface MediaEventListener {
    fun onMediaLoaded(mediaSource: MediaSource)
    fun onSeek()
    fun onReady(ready: Boolean)
    fun onError()

    fun onMediaItemTransition(mediaSource: MediaSource, itemNumber: Int, isLooping: Boolean)
    fun onPlaybackEnd(mediaSource: MediaSource)
}
