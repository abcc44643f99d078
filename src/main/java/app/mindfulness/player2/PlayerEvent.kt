/*
 * Inputs a player screen sends to its view model: Init carries the model to load, and the other
 * data classes carry a fullscreen flag or a position.
 */
package app.mindfulness.player2

import app.mindfulness.MindfulnessPlayerModel

sealed class PlayerEvent {
    data class Init(val model: MindfulnessPlayerModel) : PlayerEvent()
    object Play : PlayerEvent()
    object Pause : PlayerEvent()
    object Rewind : PlayerEvent()
    object Exit : PlayerEvent()
    object Reset : PlayerEvent()
    data class OnClickSwitchScreen(val fullScreen: Boolean) : PlayerEvent()
    data class OnPositionChange(val position: Int) : PlayerEvent()
    object Stop : PlayerEvent()
    object Start : PlayerEvent()
}
