package exercise

import android.os.Parcel
import android.os.Parcelable

/**
 * An audio, image or video file of a workout; type is the raw media type ("audio", "image",
 * "video", "cover_image").
 */
data class MediaItem(
    val id: Int,
    val title: String,
    val url: String,
    val type: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(url)
        out.writeString(type)
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<MediaItem> {
            override fun createFromParcel(src: Parcel) =
                MediaItem(src.readInt(), src.readString()!!, src.readString()!!, src.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<MediaItem>(size)
        }
    }
}
