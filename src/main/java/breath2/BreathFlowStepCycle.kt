/*
 * Holds an ordered list of breathing steps and parcels them as a count followed by each step
 * written inline.
 */
package breath2

import android.os.Parcel
import android.os.Parcelable

data class BreathFlowStepCycle(val steps: List<BreathFlowStep>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(steps.size)
        steps.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BreathFlowStepCycle> {
            override fun createFromParcel(parcel: Parcel): BreathFlowStepCycle {
                val count = parcel.readInt()
                // Steps are read back inline in written order. A count of 0 gives an empty range
                // and so an empty list.
                return BreathFlowStepCycle((1..count).map { BreathFlowStep.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<BreathFlowStepCycle?> = arrayOfNulls(size)
        }
    }

}
