/*
 * A titled or untitled group of menu items that parcels itself as an optional name resource, then
 * the item count, then each item in turn.
 */
package app.screen.model

import android.os.Parcel
import android.os.Parcelable

class Section(
    val nameRes: Int? = null,
    val items: List<MenuItem2>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val nameRes = this.nameRes
        if (nameRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nameRes)
        }
        dest.writeInt(items.size)
        // writeParcelable records each item's concrete class, so readParcelable rebuilds the
        // matching subclass through that class's own CREATOR.
        items.forEach { dest.writeParcelable(it, flags) }
    }

    class SectionCreator : Parcelable.Creator<Section> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(`in`: Parcel): Section {
            return Section(
                if (`in`.readInt() == 0) null else `in`.readInt(),
                MutableList(`in`.readInt()) {
                    // readParcelable returns a nullable value, hence the unchecked cast; this
                    // class loader must be able to load every item subclass.
                    `in`.readParcelable<MenuItem2>(Section::class.java.classLoader)
                } as List<MenuItem2>
            )
        }

        override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Section> = SectionCreator()
    }
}
