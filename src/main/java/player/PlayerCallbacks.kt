/*
 * Merges all the player callback interfaces into one MVP view contract, and adds progress
 * reporting and a mute toggle.
 */
package player

import app.mvp.MvpView

interface PlayerCallbacks :
    MvpView,
    MediaEventListener,
    ScreenActions,
    ControlCallbacks,
    PlayerStateCallbacks,
    ExerciseListCallbacks,
    ExerciseDetailCallbacks {

    // Media control operations
    fun onProgress(time: Int, duration: Int, formattedVolume: String)
    fun setMuted(enable: Boolean)
}
