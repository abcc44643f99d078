/*
 * Callback contract with two no-argument hooks for playback start and playback stop.
 */
package app.events

interface PlaybackListener {
    fun onStart2()
    fun onStop()
}
