/*
 * Marks items that carry a live stream; they report the Live type.
 */
package app.mindfulness.item

import livestream.LiveStream

interface LiveItem : MindfulnessItem {
    override val type: ItemType get() = ItemType.Live
    val stream: LiveStream
}
