package exercise

import android.os.Parcel
import android.os.Parcelable

/**
 * A piece of equipment a program or an exercise needs. An id of -1 marks the placeholder used for
 * programs without equipment.
 */
data class Equipment(
    val id: Int,
    val name: String,
    val icon: String?,
    val thumbnail: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(icon)
        out.writeString(thumbnail)
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<Equipment> {
            override fun createFromParcel(src: Parcel) =
                Equipment(src.readInt(), src.readString()!!, src.readString(), src.readString())

            override fun newArray(size: Int) = arrayOfNulls<Equipment>(size)
        }
    }
}
