package player

/**
 * Playback state callbacks: playing, paused, and buffering on or off.
 */
interface PlayerStateCallbacks { //  -   Odtwarzanie i sterowanie playerem CALLBACKS
    fun onPlay()
    fun onPause()
    fun onBuffering(active: Boolean)

}
