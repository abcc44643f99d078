/*
 * Holds one archived live stream as a content entry that can be passed through an Android Parcel.
 * writeToParcel writes the id, the title, the featured flag as an int and then the stream's own
 * data. The nested creator reads them back in that same order, so the two must change together.
 * Equality and hashing cover all four constructor values.
 */
package app.mindfulness.item

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import kotlinx.parcelize.parcelableCreator
import livestream.LiveStream
import app.mindfulness.MindfulnessPlayerModel

class ArchivedLiveMindfulnessItem(
    override val id: Int,
    val title: String,
    override val isFeatured: Boolean,
    val stream: LiveStream
) : ContentItem(), ArchivedLiveItem {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArchivedLiveMindfulnessItem?> = ArchivedLiveItemCreator()
    }

    override val category: MindfulnessPlayerModel.Category
        get() = MindfulnessPlayerModel.Category.ARCHIVED_LIVE

    /**
     * DateUtils.formatElapsedTime takes seconds, so 3725 gives "1:02:05" and 125 gives "02:05". A
     * missing archive or duration falls back to 0, which gives "00:00".
     */
    val formattedDuration: String
        get() = DateUtils.formatElapsedTime(stream.archive?.duration?.toLong() ?: 0L)

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArchivedLiveMindfulnessItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (isFeatured != other.isFeatured) return false
        if (stream != other.stream) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (isFeatured) 1 else 0)
        result = 31 * result + stream.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArchivedLiveMindfulnessItem(id=$id, title=$title, isFeatured=$isFeatured, stream=$stream)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(title)
        // Stored as an int, and the reader treats any nonzero value as true.
        writeInt(if (isFeatured) 1 else 0)
        // The stream writes its fields into the same parcel after the header fields, so the
        // creator must read it last.
        stream.writeToParcel(out, flags)
    }

    class ArchivedLiveItemCreator : Parcelable.Creator<ArchivedLiveMindfulnessItem?> {
        /**
         * Reads the fields in write order. A null title makes the !! throw, and the LiveStream
         * creator rebuilds the stream from the data that remains.
         */
        override fun createFromParcel(parcel: Parcel) = ArchivedLiveMindfulnessItem(
            id = parcel.readInt(),
            title = parcel.readString()!!,
            isFeatured = parcel.readInt() != 0,
            stream = parcelableCreator<LiveStream>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ArchivedLiveMindfulnessItem?>(size)
    }
}
