package player

/**
 * Playback control callbacks: next, previous, and turning volume on or off.
 */
interface ControlCallbacks {    //-- Sterowanie odtwarzaniem CALLBACKS
    fun onNext()
    fun onPrevious()
    fun setVolume(enable: Boolean)

}
