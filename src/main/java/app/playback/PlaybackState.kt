/*
 * Snapshot of playback for a mindfulness item. position is kept outside the data-class properties,
 * so two states that differ only in position are equal.
 */
package app.playback

import app.mindfulness.MindfulnessPlayerModel

data class PlaybackState(
    val itemId: Int,
    val category: MindfulnessPlayerModel.Category?,
    val duration: Int,
    val completed: Boolean,
    val play: Boolean
) {
    // Not part of equals/hashCode/toString
    var position: Int = 0
        private set

    val isCompleted: Boolean get() = completed

    constructor(
        itemId: Int,
        category: MindfulnessPlayerModel.Category?,
        position: Int,
        duration: Int,
        completed: Boolean,
        play: Boolean
    ) : this(itemId, category, duration, completed, play) {
        this.position = position
    }

    /**
     * copy() would reset position to 0, because position is not a primary-constructor property.
     * The also block therefore sets it again on the new instance.
     */
    fun withCompleted(completed: Boolean, position: Int) = copy(
        completed = completed
    ).also {
        it.position = position
    }
}
