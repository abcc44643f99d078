/*
 * Describes a block of breathing cycles with a length in seconds, and flattens it into an Android
 * Parcel and back. Each cycle is written inline after a count, so reading must follow the same
 * order.
 */
package breath2

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.roundToInt

class BreathBlock(val seconds: Int, val cycles: List<BreathFlowStepCycle>) : Parcelable {

    /**
     * Rounded to the nearest whole minute: 90 seconds gives 1.5, which rounds to 2, and 29 seconds
     * gives 0.
     */
    val minutes = (seconds / 60.0).roundToInt()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(seconds)
        writeInt(cycles.size)
        cycles.forEach { it.writeToParcel(out, flags) }
        Unit
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BreathBlock> {
            override fun createFromParcel(parcel: Parcel): BreathBlock {
                val seconds = parcel.readInt()
                val cycles = parcel.readInt()
                return BreathBlock(
                    seconds,
                    (1..cycles).map {
                        // A count of 0 gives an empty range, so the block gets an empty list.
                        BreathFlowStepCycle.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<BreathBlock?> = arrayOfNulls(size)

        }
    }

}
