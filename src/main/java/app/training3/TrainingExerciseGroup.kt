/*
 * Groups exercises that repeat for a number of rounds and carries them through a Parcel.
 * writeToParcel writes id, name, the exercise count, each exercise inline, and then repeatCounter.
 * createFromParcel mirrors that order, reading each exercise through TrainingExercise.CREATOR.
 */
package app.training3

import android.os.Parcel
import android.os.Parcelable
import app.training2.ExerciseSet

class TrainingExerciseGroup(
    private val id: Int,
    override val name: String,
    override val allExercises: List<TrainingExercise>,
    private val repeatCounter: Int
) : ExerciseSet, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override val rounds: Int
        get() = repeatCounter

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingExerciseGroup) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (allExercises != other.allExercises) return false
        if (repeatCounter != other.repeatCounter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + allExercises.hashCode()
        result = 31 * result + repeatCounter.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExampleTrainingExerciseGroup(id=$id, name=$name, exercises=$allExercises, repeatCounter=$repeatCounter)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        // The count tells the reader how many exercises to consume before repeatCounter. Exercises
        // are written inline, so each entry is read back as a TrainingExercise using that class's
        // own layout.
        out.writeInt(allExercises.size)
        allExercises.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(repeatCounter)
    }

    companion object CREATOR : Parcelable.Creator<TrainingExerciseGroup> {

        override fun createFromParcel(parcel: Parcel): TrainingExerciseGroup {
            val id = parcel.readInt()
            val name = parcel.readString()
            val exerciseSize = parcel.readInt()
            val exercises = ArrayList<TrainingExercise>(exerciseSize)
            // For exerciseSize 2, this reads two full exercises, including their equipment and
            // flags, before the final int becomes repeatCounter.
            repeat(exerciseSize) {
                exercises.add(TrainingExercise.CREATOR.createFromParcel(parcel))
            }

            val repeatCounter = parcel.readInt()
            return TrainingExerciseGroup(id, name!!, exercises, repeatCounter)
        }

        override fun newArray(size: Int): Array<TrainingExerciseGroup?> {
            return arrayOfNulls(size)
        }
    }
}
