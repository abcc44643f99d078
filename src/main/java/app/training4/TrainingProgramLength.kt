/*
 * Holds a program's minimum and maximum length in weeks and parcels them as two ints.
 * LengthCreator reads them back in the same order, and Program embeds them inline.
 */
package app.training4

import android.os.Parcel
import android.os.Parcelable

data class TrainingProgramLength(
    val minProgramLengthWeeks: Int,
    val maxProgramLengthWeeks: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes no type header, so readers must call CREATOR directly at this position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(minProgramLengthWeeks)
        out.writeInt(maxProgramLengthWeeks)
    }

    class LengthCreator : Parcelable.Creator<TrainingProgramLength> {

        /**
         * Reads min then max to match the write order. Swapping either side would swap the bounds.
         */
        override fun createFromParcel(parcel: Parcel) = TrainingProgramLength(
            minProgramLengthWeeks = parcel.readInt(),
            maxProgramLengthWeeks = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<TrainingProgramLength>(size)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TrainingProgramLength> = LengthCreator()
    }
}
