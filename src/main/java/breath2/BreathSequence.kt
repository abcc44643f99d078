/*
 * Lists the breathing sequences, each with a numeric id and session settings from the workout
 * package, and parcels a sequence by its constant name.
 */
package breath2

import android.os.Parcel
import android.os.Parcelable
import workout.DefaultWorkout
import workout.FullBodyWorkout
import workout.LongWorkout
import workout.QuickWorkout
import workout.SessionSettings
import workout.ShortWorkout

enum class BreathSequence(val id: Int, val settings: SessionSettings) : Parcelable {
    SEQUENCE_3_3_3(0, ShortWorkout),
    SEQUENCE_5_5_5(1, LongWorkout),
    SEQUENCE_5_5_3_3_1_1(2, FullBodyWorkout),
    SEQUENCE_4_6(3, QuickWorkout),
    SEQUENCE_4_4_4_4(4, DefaultWorkout());

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is stored, so id plays no part here. If a constant is renamed, valueOf
        // throws when it reads a parcel written under the old name.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BreathSequence> {
            override fun createFromParcel(parcel: Parcel): BreathSequence =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<BreathSequence?> = arrayOfNulls(size)
        }
    }

}
