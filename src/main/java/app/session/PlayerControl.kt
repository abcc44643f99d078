package app.session

/**
 * Playback handle with start, pause, volume and a settable duration.
 */
interface PlayerControl {
    fun start()
    fun setVolume(volume: Float)
    fun pause()
    fun destroy()
    var duration: Long
}
