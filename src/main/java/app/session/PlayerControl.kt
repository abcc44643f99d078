package app.session

/**
 * Playback handle with start, pause, a start progress and a settable duration.
 */
interface PlayerControl {
    fun start()
    fun setProgress(progress: Float)
    fun pause()
    fun destroy()
    var duration: Long
}
