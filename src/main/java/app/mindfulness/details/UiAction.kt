/*
 * Inputs for the details view model: the initial item, playback changes and play or back clicks.
 */
package app.mindfulness.details

import app.mindfulness.item.MindfulnessItem.WideDetailedItem
import app.playback.PlaybackState

sealed class UiAction {

    data class OnInit(val item: WideDetailedItem) : UiAction()

    data class OnPlaybackStateChanged(val playbackState: PlaybackState) : UiAction()

    object PlayClicked : UiAction()

    object BackClicked : UiAction()
}
