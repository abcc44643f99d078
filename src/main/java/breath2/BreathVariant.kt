/*
 * Holds a list of breath blocks and parcels them as a count followed by each block, written inline
 * through BreathBlock's own writer.
 */
package breath2

import android.os.Parcel
import android.os.Parcelable

class BreathVariant(val variant: List<BreathBlock>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(variant.size)
        variant.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BreathVariant> {
            override fun createFromParcel(parcel: Parcel): BreathVariant {
                val count = parcel.readInt()
                // Blocks must be read in the order they were written. A count of 0 gives an empty
                // list.
                return BreathVariant((1..count).map {
                    BreathBlock.CREATOR.createFromParcel(parcel)
                })
            }

            override fun newArray(size: Int): Array<BreathVariant?> = arrayOfNulls(size)
        }
    }

}
