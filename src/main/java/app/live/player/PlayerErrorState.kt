/*
 * Closed set of player outcomes: three fixed states, plus one that carries the PlaybackException
 * which caused it.
 */
package app.live.player

import com.google.android.exoplayer2.PlaybackException

sealed class PlayerErrorState {
    object Idle : PlayerErrorState()
    object Ready : PlayerErrorState()
    object Ended : PlayerErrorState()
    data class UnknownError(val error: PlaybackException) : PlayerErrorState()
}
