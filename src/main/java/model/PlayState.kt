/*
 * Whether playback is paused or running; there is no separate stopped state.
 */
package model

enum class PlayState {
    PAUSED, PLAYING
}
