/*
 * Models content groupings as a sealed Parcelable hierarchy in which every kind answers the same
 * getters for id, title, label, type and items, and can be flattened into a Parcel and rebuilt
 * through its static CREATOR. Each nested kind except Featured stores an id, a title and an item
 * list, and writes them as id, title, item count, then one parcelable per item; its CREATOR reads
 * them back in exactly that order. Featured keeps only its items and returns constants for the
 * rest, so its parcel holds just the count and the items. The private constructor values are read
 * only through the getters.
 */
package app.category

import android.os.Parcel
import android.os.Parcelable
import app.diet.graphql.StringIds
import app.mindfulness.item.ContentItem

/**
 * Being sealed, its subclasses must live in this package and module; besides the nested kinds,
 * ArchivedLivesCategory extends it, so a when over Category is exhaustive only if it also covers
 * that class.
 */
sealed class Category: Parcelable {
    abstract fun getId(): Int
    abstract fun getTitle(): String
    /**
     * In every subclass here the label is the title, except Featured, whose label is a fixed word
     * while its title stays empty.
     */
    abstract fun getLabel(): String
    abstract fun getType(): Int
    abstract fun getItems(): List<ContentItem>

    /**
     * The constructor values are private and reach callers only through the getters, but as a data
     * class its equals, hashCode and toString still compare and print all three.
     */
    data class Podcasts(
        private val id: Int,
        private val title: String,
        private val items: List<ContentItem>
    ): Category() {
        override fun getId() = id

        override fun getTitle() = title

        override fun getLabel() = title

        override fun getType() = StringIds.podcasts

        override fun getItems() = items

        override fun describeContents() = 0

        // Writes id, then title, then item count, then each item, and createFromParcel reads in
        // that same order, so reordering either side alone shifts every later read. For example,
        // id 4, a title and two items yield int 4, the string, int 2 and two parcelables.
        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeInt(id)
            out.writeString(title)
            out.writeInt(items.size)
            // The caller's flags pass to each item unchanged, and writeParcelable stores each
            // item's class name so the reader can find its CREATOR.
            items.forEach { out.writeParcelable(it, flag) }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Podcasts> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Podcasts {
                    val id = parcel.readInt()
                    // The title is written from a non-null String, so a parcel made by
                    // writeToParcel always holds one here; a null read would throw
                    // NullPointerException.
                    val title = parcel.readString()!!
                    val size = parcel.readInt()
                    // The count only presizes the list: a count of 0 gives an empty list and skips
                    // the loop, while a negative count makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    val items = ArrayList<ContentItem?>(size)
                    for (i in 0 until size) {
                        // This class's loader resolves the class name stored with each item before
                        // that item's CREATOR is called.
                        items.add(parcel.readParcelable(Podcasts::class.java.classLoader))
                    }
                    // Entries are kept as read, without a null check
                    return Podcasts(id, title, items as List<ContentItem>)
                }

                // Returns an array of the requested size filled with nulls, as the Creator
                // contract requires.
                override fun newArray(size: Int) = arrayOfNulls<Podcasts?>(size)
            }
        }
    }

    /**
     * Has the same three fields and parcel layout as Podcasts; only getType differs, so a Reels
     * parcel must be read with Reels.CREATOR to come back as Reels.
     */
    data class Reels(
        private val id: Int,
        private val title: String,
        private val items: List<ContentItem>
    ): Category() {
        override fun getId() = id

        override fun getTitle() = title

        override fun getLabel() = title

        override fun getType() = StringIds.reels

        override fun getItems() = items

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeInt(id)
            out.writeString(title)
            out.writeInt(items.size)
            items.forEach { out.writeParcelable(it, flag) }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Reels> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Reels {
                    val id = parcel.readInt()
                    val title = parcel.readString()!!
                    val size = parcel.readInt()
                    val items = ArrayList<ContentItem?>(size)
                    for (i in 0 until size) {
                        items.add(parcel.readParcelable(Reels::class.java.classLoader))
                    }
                    // Entries are kept as read, without a null check
                    return Reels(id, title, items as List<ContentItem>)
                }

                override fun newArray(size: Int) = arrayOfNulls<Reels?>(size)
            }
        }
    }

    /**
     * Its layout matches Podcasts and Reels, so using another of these kinds' CREATORs would
     * rebuild the same id, title and items under a different type.
     */
    data class Nature(
        private val id: Int,
        private val title: String,
        private val items: List<ContentItem>
    ): Category() {
        override fun getId() = id

        override fun getTitle() = title

        override fun getLabel() = title

        override fun getType() = StringIds.nature

        override fun getItems() = items

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeInt(id)
            out.writeString(title)
            out.writeInt(items.size)
            items.forEach { out.writeParcelable(it, flag) }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Nature> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Nature {
                    val id = parcel.readInt()
                    val title = parcel.readString()!!
                    val size = parcel.readInt()
                    val items = ArrayList<ContentItem?>(size)
                    for (i in 0 until size) {
                        items.add(parcel.readParcelable(Nature::class.java.classLoader))
                    }
                    // Entries are kept as read, without a null check
                    return Nature(id, title, items as List<ContentItem>)
                }

                override fun newArray(size: Int) = arrayOfNulls<Nature?>(size)
            }
        }

    }

    data class Music(
        private val id: Int,
        private val title: String,
        private val items: List<ContentItem>
    ): Category() {
        override fun getId() = id

        override fun getTitle() = title

        override fun getLabel() = title

        override fun getType() = StringIds.music

        override fun getItems() = items

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeInt(id)
            out.writeString(title)
            out.writeInt(items.size)
            items.forEach { out.writeParcelable(it, flag) }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Music> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Music {
                    val id = parcel.readInt()
                    val title = parcel.readString()!!
                    // This is the count that writeToParcel wrote after the title, so the loop
                    // reads exactly that many items.
                    val size = parcel.readInt()
                    val items = ArrayList<ContentItem?>(size)
                    for (i in 0 until size) {
                        items.add(parcel.readParcelable(Music::class.java.classLoader))
                    }
                    // Entries are kept as read, without a null check
                    return Music(id, title, items as List<ContentItem>)
                }

                override fun newArray(size: Int) = arrayOfNulls<Music?>(size)
            }
        }
    }

    data class Sleep(
        private val id: Int,
        private val title: String,
        private val items: List<ContentItem>
    ): Category() {
        override fun getId() = id

        override fun getTitle() = title

        override fun getLabel() = title

        override fun getType() = StringIds.sleep

        override fun getItems() = items

        /**
         * Returning 0 declares that the flattened form carries no file descriptors.
         */
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeInt(id)
            out.writeString(title)
            out.writeInt(items.size)
            items.forEach { out.writeParcelable(it, flag) }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Sleep> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Sleep {
                    val id = parcel.readInt()
                    val title = parcel.readString()!!
                    val size = parcel.readInt()
                    val items = ArrayList<ContentItem?>(size)
                    for (i in 0 until size) {
                        items.add(parcel.readParcelable(Sleep::class.java.classLoader))
                    }
                    // Entries are kept as read, without a null check
                    return Sleep(id, title, items as List<ContentItem>)
                }

                override fun newArray(size: Int) = arrayOfNulls<Sleep?>(size)
            }
        }
    }

    data class Meditation(
        private val id: Int,
        private val title: String,
        private val items: List<ContentItem>
    ): Category() {
        override fun getId() = id

        override fun getTitle() = title

        override fun getLabel() = title

        override fun getType() = StringIds.meditation

        override fun getItems() = items

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeInt(id)
            out.writeString(title)
            out.writeInt(items.size)
            items.forEach { out.writeParcelable(it, flag) }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Meditation> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Meditation {
                    val id = parcel.readInt()
                    val title = parcel.readString()!!
                    val size = parcel.readInt()
                    val items = ArrayList<ContentItem?>(size)
                    // Each item is appended in read order, so the list keeps the order the items
                    // had when they were written.
                    for (i in 0 until size) {
                        items.add(parcel.readParcelable(Meditation::class.java.classLoader))
                    }
                    // Entries are kept as read, without a null check
                    return Meditation(id, title, items as List<ContentItem>)
                }

                override fun newArray(size: Int) = arrayOfNulls<Meditation?>(size)
            }
        }
    }

    /**
     * Uses the same layout as the other titled kinds; writeToParcel records no marker of its own
     * kind, so the CREATOR the reader picks decides which kind is rebuilt.
     */
    data class Breath(
        private val id: Int,
        private val title: String,
        private val items: List<ContentItem>
    ): Category() {
        override fun getId() = id

        override fun getTitle() = title

        override fun getLabel() = title

        override fun getType() = StringIds.breath

        override fun getItems() = items

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeInt(id)
            out.writeString(title)
            out.writeInt(items.size)
            items.forEach { out.writeParcelable(it, flag) }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Breath> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Breath {
                    val id = parcel.readInt()
                    val title = parcel.readString()!!
                    val size = parcel.readInt()
                    val items = ArrayList<ContentItem?>(size)
                    for (i in 0 until size) {
                        items.add(parcel.readParcelable(Breath::class.java.classLoader))
                    }
                    // Entries are kept as read, without a null check
                    return Breath(id, title, items as List<ContentItem>)
                }

                override fun newArray(size: Int) = arrayOfNulls<Breath?>(size)
            }
        }
    }

    /**
     * Only the items are stored, and id, title and label are constants, so two Featured instances
     * differ in equals and hashCode only by their items.
     */
    data class Featured(
        private val items: List<ContentItem>
    ): Category() {
        /**
         * Every Featured instance returns -1, whatever its items.
         */
        override fun getId() = -1

        override fun getTitle() = ""

        override fun getLabel() = "Featured"

        override fun getType() = StringIds.featured

        override fun getItems() = items

        override fun describeContents() = 0

        /**
         * Writes only the count and the items, because the constant id and title need no storage.
         * This layout differs from the titled kinds, so their CREATORs would read the count as an
         * id.
         */
        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeInt(items.size)
            items.forEach { out.writeParcelable(it, flag) }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Featured> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Featured {
                    // The first int here is the item count, matching what writeToParcel put first.
                    val size = parcel.readInt()
                    val items = ArrayList<ContentItem?>(size)
                    for (i in 0 until size) {
                        items.add(parcel.readParcelable(Featured::class.java.classLoader))
                    }
                    // Entries are kept as read, without a null check
                    return Featured(items as List<ContentItem>)
                }

                override fun newArray(size: Int) = arrayOfNulls<Featured?>(size)
            }
        }
    }
}
