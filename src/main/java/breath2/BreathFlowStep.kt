/*
 * Describes one step of a breathing flow: its animation resource, type, end condition and optional
 * name resource. It parcels these fields one by one. The loaded Lottie composition is kept only in
 * memory.
 */
package breath2

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.lottie.LottieComposition

class BreathFlowStep(
    val animRes: Int,
    val type: StepType = StepType.ANIMATION,
    val endCondition: BreathEndCondition = BreathEndCondition.RepeatEndCondition(),
    val nameRes: Int? = null
) : Parcelable {

    /**
     * This is not written to the parcel, so a step rebuilt from a parcel has this as null until it
     * is set again.
     */
    var animation: LottieComposition? = null

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(animRes)
        out.writeString(type.name)
        out.writeParcelable(endCondition, flags)
        // The argument is evaluated first, so a non-null nameRes writes a flag of 1 and then the
        // value. A null writes a single 0, which matches the read in createFromParcel.
        out.writeInt(if (nameRes == null) 0 else {
            out.writeInt(1)
            nameRes
        })
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BreathFlowStep> {
            override fun createFromParcel(parcel: Parcel): BreathFlowStep {
                return BreathFlowStep(
                    parcel.readInt(),
                    StepType.valueOf(parcel.readString()!!),
                    parcel.readParcelable(BreathFlowStep::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null
                    else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BreathFlowStep?> = arrayOfNulls(size)
        }
    }

}
