/*
 * Playing and Paused snapshot position, duration and the loop flag, and Playing also says whether
 * video is ready; Ended keeps only the duration.
 */
package app.mindfulness.player2

/**
 * Represents different states of the media player
 */
sealed class PlayerState2 {
    object Idle : PlayerState2()
    object Buffering : PlayerState2()
    data class Playing(val currentPosition: Int, val duration: Int, val loopEnabled: Boolean, val isVideoReady: Boolean) : PlayerState2()
    data class Paused(val currentPosition: Int, val duration: Int, val loopEnabled: Boolean) : PlayerState2()
    data class Ended(val duration: Int) : PlayerState2()
    object Stopped : PlayerState2()
    object Released : PlayerState2()
}
