/*
 * Defines a category kind that carries an id, a title and a list of ContentItem, uses the title as
 * its label too, and takes a fixed type from StringIds. It flattens to a Parcel as id, title, item
 * count, then each item, and its CREATOR reads them back in that same order.
 */
package app.category

import android.os.Parcel
import android.os.Parcelable
import app.diet.graphql.StringIds
import app.mindfulness.item.ContentItem

data class ArchivedLivesCategory(
    private val id: Int,
    private val title: String,
    private val items: List<ContentItem>
): Category() {
    override fun getId() = id

    override fun getTitle() = title

    override fun getLabel() = title

    override fun getType() = StringIds.archived_lives

    override fun getItems() = items

    override fun describeContents() = 0

    /**
     * The order here must match createFromParcel. For example, id 3, a title and two items write
     * an int 3, the string, an int 2 and then two parcelables.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeInt(items.size)
        items.forEach { out.writeParcelable(it, flag) }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ArchivedLivesCategory> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ArchivedLivesCategory {
                val id = parcel.readInt()
                val title = parcel.readString()!!
                val size = parcel.readInt()
                val items = ArrayList<ContentItem?>(size)
                for (i in 0 until size) {
                    items.add(parcel.readParcelable(ArchivedLivesCategory::class.java.classLoader))
                }
                // Entries are kept as read, without a null check
                return ArchivedLivesCategory(id, title, items as List<ContentItem>)
            }

            override fun newArray(size: Int) = arrayOfNulls<ArchivedLivesCategory?>(size)
        }
    }

}
