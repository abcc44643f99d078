/*
 * Returns a copy with the new position when the model is a Reel or Podcast; any other model comes
 * back as the same instance.
 */
package app.mindfulness.item

import app.mindfulness.MindfulnessPlayerModel

fun MindfulnessPlayerModel.applyPlaybackPosition(
    currentPosition: Int
): MindfulnessPlayerModel {
    var result = this
    if (this is ContentItem.Reel) {
        result = copy(currentPosition = currentPosition)
    } else if (this is ContentItem.Podcast) {
        result = copy(currentPosition = currentPosition)
    }
    return result
}
