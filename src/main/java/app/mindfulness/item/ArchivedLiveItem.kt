/*
 * Marks items that report the ArchivedLive type by default.
 */
package app.mindfulness.item

interface ArchivedLiveItem : MindfulnessItem {
    override val type: ItemType get() = ItemType.ArchivedLive
}
