/*
 * A menu item that opens nested sections and carries an optional analytics screen string; it
 * writes its sections inline rather than as tagged parcelables, so the reader must call Section's
 * creator directly.
 */
package app.screen.model

import android.os.Parcel
import android.os.Parcelable

class SectionMenuItem(
    override val nameRes: Int,
    val sections: List<Section>,
    override val imageRes: Int? = null,
    val analyticsScreen: String? = null
) : MenuItem2(nameRes = nameRes, imageRes = imageRes) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nameRes)
        dest.writeInt(sections.size)
        // Calls writeToParcel directly, which writes no class name, so the read side must use
        // Section.CREATOR rather than readParcelable.
        sections.forEach { it.writeToParcel(dest, flags) }
        val imageRes = this.imageRes
        if (imageRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageRes)
        }
        // writeString accepts null, and readString returns it as null.
        dest.writeString(analyticsScreen)
    }

    class SectionMenuItemCreator : Parcelable.Creator<SectionMenuItem> {

        override fun createFromParcel(`in`: Parcel): SectionMenuItem {
            return SectionMenuItem(
                `in`.readInt(),
                MutableList(`in`.readInt()) {
                    Section.CREATOR.createFromParcel(`in`)
                },
                if (`in`.readInt() == 0) null else `in`.readInt(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<SectionMenuItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SectionMenuItem> = SectionMenuItemCreator()
    }
}
