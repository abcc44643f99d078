/*
 * Defines the shape each list entry exposes: an id plus a type. Each layout has a nested interface
 * that sets the type by default and adds the fields that layout needs. Wide and square items hold
 * Int resource ids for text and images, while simple, detailed and wide-detailed items hold
 * strings.
 */
package app.mindfulness.item

interface MindfulnessItem {
    val id: Int
    val type: ItemType

    interface LabelItem : MindfulnessItem {
        override val type: ItemType get() = ItemType.Label
        val text: String
    }

    interface FeaturedCategoryHeaderItem : MindfulnessItem {
        override val type: ItemType get() = ItemType.FeaturedCategoryHeader
        val title: String
    }

    interface SimpleItem : MindfulnessItem {
        override val type: ItemType get() = ItemType.Simple
        val image: String
        val title: String
    }

    interface DetailedItem : MindfulnessItem {
        override val type: ItemType get() = ItemType.Detailed
        val image: String
        val duration: Int
        val title: String

        val formattedDuration: String
            get() {
                // Treats duration as seconds, so 125 gives "02:05". 3725 gives "62:05" because
                // minutes are not wrapped into hours.
                val minutes = String.format("%02d", duration / 60)
                val seconds = String.format("%02d", duration % 60)
                return "$minutes:$seconds"
            }

    }

    interface WideItem : MindfulnessItem {
        override val type: ItemType get() = ItemType.Wide
        val image: Int
        val spanHeight: Int
        val title: Int
        val subtitleRes: Int
    }

    interface WideDetailedItem : MindfulnessItem {
        override val type: ItemType get() = ItemType.WideDetailed

        val image: String
        val title: String
        val description: String?
        val participantGuest: String?
        val participantHost: String?
        val duration: Int
        val currentPosition: Int
        val isCompleted: Boolean
        val isFeatured: Boolean
        val isPlaying: Boolean

        // Shown with the playing state while the player plays this item
        val isPlayable: Boolean
            get() = isPlaying

        // Loaded in the player but paused; items that carry no pause state report false
        val isEnabled: Boolean
            get() = false
    }

    /**
     * Unlike its siblings it sets no default type, so each implementer must supply one.
     */
    interface SquareItem : MindfulnessItem {
        val spanWidth: Int
        val spanHeight: Int
        val title: Int
        val subtitleRes: Int
        val iconRes: Int
    }
}
