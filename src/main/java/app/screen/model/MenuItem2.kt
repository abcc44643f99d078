/*
 * A base menu item with a name resource, an optional image resource and a mutable prompt counter,
 * parceled field by field; subclasses override writeToParcel and supply their own CREATOR, which
 * Android finds on the runtime class.
 */
package app.screen.model

import android.os.Parcel
import android.os.Parcelable

open class MenuItem2(
    open val nameRes: Int,
    open val imageRes: Int? = null,
    var promptCounter: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.nameRes)
        // Nullable values are written as a presence flag followed by the value
        val imageRes = this.imageRes
        if (imageRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageRes)
        }
        // For example, nameRes 7 with no image and counter 2 writes 7, 0, 2; with image 9 it
        // writes 7, 1, 9, 2.
        dest.writeInt(this.promptCounter)
    }

    class MenuItemCreator : Parcelable.Creator<MenuItem2> {

        override fun createFromParcel(`in`: Parcel): MenuItem2 {
            return MenuItem2(
                `in`.readInt(),
                if (`in`.readInt() == 0) null else `in`.readInt(),
                `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<MenuItem2?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MenuItem2> = MenuItemCreator()
    }
}
