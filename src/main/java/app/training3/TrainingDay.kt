/*
 * Holds one non-rest training day of a program and lets it travel through an Android Parcel.
 * writeToParcel lays the fields out in a fixed order: the exercise groups go as a count followed
 * by each group, and a 0/1 flag comes before the optional difficulty. CREATOR.createFromParcel
 * reads them back in exactly that order, so the two methods must change together. equals and
 * hashCode cover the same ten constructor values.
 */
package app.training3

import android.os.Parcel
import android.os.Parcelable
import app.difficulty.Difficulty
import app.training2.ExerciseSet
import app.training2.TrainingDayInfo
import app.training4.TrainingType
import java.util.Date

/**
 * type is private and reaches other code only through equals, hashCode, toString and the parcel.
 * isRestDay is fixed false and workoutDoneAt is fixed null for every instance.
 */
class TrainingDay(
    override val programId: Int,
    override val programName: String,
    override val trainingId: Int,
    override val name: String,
    private val type: TrainingType,
    override val image: String,
    override val duration: Int,
    override val exercisesCount: Int,
    override val exerciseGroups: List<ExerciseSet>,
    override val difficulty: Difficulty?
) : TrainingDayInfo, Parcelable {

    /**
     * Never set and left out of equals, hashCode and the parcel, so a rebuilt copy also reads
     * null.
     */
    override val workoutDoneAt: Date? = null

    override val isRestDay: Boolean
        get() = false

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingDay) return false

        if (programId != other.programId) return false
        if (programName != other.programName) return false
        if (trainingId != other.trainingId) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (image != other.image) return false
        if (duration != other.duration) return false
        if (exercisesCount != other.exercisesCount) return false
        if (exerciseGroups != other.exerciseGroups) return false
        if (difficulty != other.difficulty) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field with 31 * result + hash, in the same order equals compares them; a null
        // difficulty adds 0.
        var result = programId.hashCode()
        result = 31 * result + programName.hashCode()
        result = 31 * result + trainingId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + exercisesCount.hashCode()
        result = 31 * result + exerciseGroups.hashCode()
        result = 31 * result + (difficulty?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExampleTrainingDay(programId=$programId, programName=$programName, trainingId=$trainingId, name=$name, type=$type, image=$image, duration=$duration, exercisesCount=$exercisesCount, exerciseGroups=$exerciseGroups, difficulty=$difficulty)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(programId)
        out.writeString(programName)
        out.writeInt(trainingId)
        out.writeString(name)
        // The training type goes out by its enum name, and createFromParcel turns it back with
        // valueOf, which throws if the name matches no constant.
        out.writeString(type.name)
        out.writeString(image)
        out.writeInt(duration)
        out.writeInt(exercisesCount)
        // The count comes first so the reader knows how many groups to read. writeParcelable also
        // records each group's class, so readParcelable can pick the matching creator.
        out.writeInt(exerciseGroups.size)
        exerciseGroups.forEach {
            out.writeParcelable(it, flags)
        }

        if (difficulty == null) {
            // Если difficulty равен null, записываем флаг 0 (null)
            out.writeInt(0)
        } else {
            // Если difficulty не равен null, записываем флаг 1 (наличие значения)
            out.writeInt(1)
            out.writeString(difficulty.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrainingDay> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TrainingDay {
            // Reads values in the same order writeToParcel wrote them; any mismatch shifts every
            // later read.
            val programId = parcel.readInt()
            val programName = parcel.readString()
            val trainingId = parcel.readInt()
            val name = parcel.readString()
            val type = TrainingType.valueOf(parcel.readString()!!)
            val image = parcel.readString()
            val duration = parcel.readInt()
            val exercisesCount = parcel.readInt()
            val groupsSize = parcel.readInt()
            val exerciseGroups = ArrayList<ExerciseSet?>(groupsSize)
            repeat(groupsSize) {
                // TrainingDay's class loader is used to resolve each group's concrete class. For
                // example, 2 groups written means 2 readParcelable calls here before the
                // difficulty flag is read.
                val exerciseGroup = parcel.readParcelable<ExerciseSet>(TrainingDay::class.java.classLoader)
                exerciseGroups.add(exerciseGroup)
            }

            // Read the flag to check if difficulty is non-null
            val isDifficultyNotNull = parcel.readInt() != 0
            val difficulty = if (isDifficultyNotNull) {
                // Read the non-null difficulty value
                Difficulty.valueOf(parcel.readString()!!)
            } else {
                // If the flag is 0, set difficulty to null
                null
            }

            // The !! checks hold for parcels produced by writeToParcel, since those strings were
            // written from non-null properties.
            return TrainingDay(
                programId = programId,
                programName = programName!!,
                trainingId = trainingId,
                name = name!!,
                type = type,
                image = image!!,
                duration = duration,
                exercisesCount = exercisesCount,
                exerciseGroups = exerciseGroups as List<ExerciseSet>,
                difficulty = difficulty
            )
        }

        override fun newArray(size: Int): Array<TrainingDay?> {
            return arrayOfNulls(size)
        }
    }


}
