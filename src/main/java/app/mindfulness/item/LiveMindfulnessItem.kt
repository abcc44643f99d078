/*
 * Holds a live stream entry with an id and title that can be passed through an Android Parcel.
 * Unlike the archived variant it takes no featured value: isFeatured always returns true and is
 * neither written to the parcel nor compared. The write order of id, title and then stream data
 * must match the creator's read order.
 */
package app.mindfulness.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import livestream.LiveStream
import app.mindfulness.MindfulnessPlayerModel

class LiveMindfulnessItem(
    override val id: Int,
    val title: String,
    override val stream: LiveStream
) : ContentItem(), LiveItem {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveMindfulnessItem?> = LiveMindfulnessItemCreator()
    }

    override val isFeatured: Boolean get() = true

    override val category: MindfulnessPlayerModel.Category
        get() = MindfulnessPlayerModel.Category.ARCHIVED_LIVE

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveMindfulnessItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (stream != other.stream) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + stream.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveMindfulnessItem(id=$id, title=$title, stream=$stream)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(title)
        // Written last because the stream's data fills the parcel after the header fields.
        stream.writeToParcel(out, flags)
    }

    class LiveMindfulnessItemCreator : Parcelable.Creator<LiveMindfulnessItem?> {
        /**
         * Reads the id, then the title, which must be non-null or the !! throws, then hands the
         * rest of the parcel to the LiveStream creator.
         */
        override fun createFromParcel(parcel: Parcel) = LiveMindfulnessItem(
            id = parcel.readInt(),
            title = parcel.readString()!!,
            stream = parcelableCreator<LiveStream>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<LiveMindfulnessItem?>(size)
    }
}
