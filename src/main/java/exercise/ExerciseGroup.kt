/*
 * Parcels a phase by writing its fields in a fixed order and reading them back in that order, with
 * its exercises as a count followed by each item.
 */
package exercise

import android.os.Parcel
import android.os.Parcelable

/**
 * A phase of a workout (warm-up, main training, stretching...) with its exercises, played rounds
 * times.
 */
data class ExerciseGroup(
    val id: Int,
    val name: String,
    val type: ExerciseGroupType,
    val exercises: List<ExerciseItem>,
    val rounds: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The reads in createFromParcel must follow this exact order; a field moved on one side shifts
     * every read after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(type.name)
        // The size precedes the items so the reader knows how many to read: with 3 exercises it
        // writes 3 and then three items, and the reader calls List(3).
        out.writeInt(exercises.size)
        exercises.forEach { it.writeToParcel(out, flags) }
        out.writeInt(rounds)
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<ExerciseGroup> {
            override fun createFromParcel(src: Parcel): ExerciseGroup {
                val id = src.readInt()
                val name = src.readString()!!
                // valueOf throws IllegalArgumentException when the stored name matches no
                // ExerciseGroupType constant.
                val type = ExerciseGroupType.valueOf(src.readString()!!)
                val exercises = List(src.readInt()) { ExerciseItem.CREATOR.createFromParcel(src) }
                // rounds is read last, after the exercises have been consumed, matching its place
                // in writeToParcel.
                return ExerciseGroup(id, name, type, exercises, src.readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<ExerciseGroup>(size)
        }
    }
}
