/*
 * A menu item pointing at a Screen2 constant, parceled as the name resource, the constant's name
 * and a presence-flagged image resource, then read back by its creator in that same order.
 */
package app.screen.model

import android.os.Parcel
import android.os.Parcelable

class ScreenMenuItem(
    override val nameRes: Int,
    val screen: Screen2,
    override val imageRes: Int? = null
) : MenuItem2(nameRes = nameRes, imageRes = imageRes) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nameRes)
        // Stored as the constant's name, so valueOf on read throws if no constant has that name,
        // and renaming a constant stops older parcels from restoring.
        dest.writeString(screen.name)
        val imageRes = this.imageRes
        if (imageRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageRes)
        }
    }

    class ScreenMenuItemCreator : Parcelable.Creator<ScreenMenuItem> {

        override fun createFromParcel(`in`: Parcel): ScreenMenuItem {
            return ScreenMenuItem(
                `in`.readInt(),
                Screen2.valueOf(`in`.readString()!!),
                if (`in`.readInt() == 0) null else `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<ScreenMenuItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ScreenMenuItem> = ScreenMenuItemCreator()
    }
}
