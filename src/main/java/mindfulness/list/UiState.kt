/*
 * Both fields default to null, so UiState() holds no items and no playback states.
 */
package mindfulness.list

import app.mindfulness.item.ContentItem
import app.playback.PlaybackState

data class UiState(
    val items: List<ContentItem>? = null,
    val playbackStates: Map<Int, PlaybackState>? = null
)
