/*
 * Defines two ways a breathing step can end, after a repeat count or after a duration, and each
 * one parcels a single Int. The subclasses are separate Parcelables with their own CREATORs, so
 * they are written with writeParcelable, which records the concrete class and lets it be rebuilt.
 */
package breath2

import android.os.Parcel
import android.os.Parcelable

sealed class BreathEndCondition : Parcelable {

    /**
     * When no count is given, it defaults to 0.
     */
    class RepeatEndCondition(val times: Int = 0) : BreathEndCondition() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(times)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RepeatEndCondition> {
                // Reads back the one Int written by writeToParcel.
                override fun createFromParcel(parcel: Parcel) = RepeatEndCondition(
                    parcel.readInt()
                )

                override fun newArray(size: Int): Array<RepeatEndCondition?> = arrayOfNulls(size)

            }
        }
    }

    class TimedEndCondition(val duration: Int) : BreathEndCondition() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(duration)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TimedEndCondition> {
                override fun createFromParcel(parcel: Parcel) = TimedEndCondition(
                    parcel.readInt()
                )

                override fun newArray(size: Int): Array<TimedEndCondition?> = arrayOfNulls(size)
            }
        }

    }
}
