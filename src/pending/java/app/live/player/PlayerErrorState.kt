package app.live.player

/**
 * One-shot effects of the stream player: leave (Idle), the stream ended (Ended, Ready) or a
 * playback error to log.
 */
sealed class PlayerErrorState {
    object Idle : PlayerErrorState()
    object Ended : PlayerErrorState()
    object Ready : PlayerErrorState()
    data class UnknownError(val error: String) : PlayerErrorState()
}
