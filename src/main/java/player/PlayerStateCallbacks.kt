package player

/**
 * Playback state callbacks: playing, paused, and buffering on or off.
 */
interface PlayerStateCallbacks { //  -   Odtwarzanie i sterowanie playerem CALLBACKS
    fun onPlay()
    fun hideSpotifyContainer()
    fun onBuffering(active: Boolean)

}
