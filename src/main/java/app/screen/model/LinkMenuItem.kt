/*
 * A menu item holding an endpoint string, written to and rebuilt from an Android Parcel in a fixed
 * field order that the writer and its creator must share.
 */
package app.screen.model

import android.os.Parcel
import android.os.Parcelable

class LinkMenuItem(
    override val nameRes: Int,
    val endpoint: String,
    override val imageRes: Int?
) : MenuItem2(nameRes = nameRes, imageRes = imageRes) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nameRes)
        dest.writeString(endpoint)
        // Copied to a local so the null check smart-casts; null is written as flag 0, otherwise
        // flag 1 then the value.
        val imageRes = this.imageRes
        if (imageRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageRes)
        }
    }

    class LinkMenuItemCreator : Parcelable.Creator<LinkMenuItem> {

        override fun createFromParcel(`in`: Parcel): LinkMenuItem {
            // Kotlin evaluates arguments left to right, so reads follow the write order exactly.
            return LinkMenuItem(
                `in`.readInt(),
                `in`.readString()!!,
                if (`in`.readInt() == 0) null else `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<LinkMenuItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LinkMenuItem> = LinkMenuItemCreator()
    }
}
