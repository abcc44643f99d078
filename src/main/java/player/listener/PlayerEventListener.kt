/*
 * Forwards ExoPlayer playback errors and play-when-ready changes to lambdas that can be swapped or
 * cleared at any time. While a callback is null its event is dropped, and the error object itself
 * is never passed on.
 */
package player.listener

import javax.inject.Inject
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class PlayerEventListener @Inject constructor() : Player.Listener {
  private var errorCallback: (() -> Unit)? = null
  private var playWhenReadyCallback: ((Boolean, Int) -> Unit)? = null

  fun setErrorCallback(callback: (() -> Unit)?) {
    errorCallback = callback
  }

  fun setPlayWhenReadyCallback(callback: ((playWhenReady: Boolean, reason: Int) -> Unit)?) {
    playWhenReadyCallback = callback
  }

  override fun onPlayerError(error: PlaybackException) {
    errorCallback?.invoke()
  }

  override fun onPlayWhenReadyChanged(
    playWhenReady: Boolean,
    reason: Int
  ) {
    playWhenReadyCallback?.invoke(playWhenReady, reason)
  }
}
