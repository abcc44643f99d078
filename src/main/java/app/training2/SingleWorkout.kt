/*
 * Holds a standalone workout summary as a TrainingDayInfo that can be passed through an Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order: id, name,
 * image, duration, exercise count, group count followed by each group, then a presence flag and
 * the difficulty's constant name. The program-related properties return fixed values, so this
 * workout reports no program and is never a rest day. equals and hashCode both use all seven
 * constructor fields, so two instances built from equal values behave as the same map key.
 */
package app.training2

import android.os.Parcel
import android.os.Parcelable
import app.difficulty.Difficulty
import app.training3.TrainingExerciseGroup
import java.util.Date

class SingleWorkout(
    override val trainingId: Int,
    override val name: String,
    override val image: String,
    override val duration: Int,
    override val exercisesCount: Int,
    override val exerciseGroups: List<TrainingExerciseGroup>,
    override val difficulty: Difficulty?,
) : TrainingDayInfo, Parcelable {

    override val isRestDay: Boolean
        get() = false

    override val programName: String
        get() = ""

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering one side shifts
     * every later read. Each !! throws if a null string was written, and Difficulty.valueOf throws
     * IllegalArgumentException if the stored name matches no constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        // The group count is written before the groups themselves
        parcel.readInt().let { count ->
            ArrayList<TrainingExerciseGroup>(count)
                .apply { repeat(count) { add(TrainingExerciseGroup.CREATOR.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() == 0) null else Difficulty.valueOf(parcel.readString()!!)
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is the name the Android Parcelable
        // mechanism looks up.
        @JvmField
        val CREATOR = object : Parcelable.Creator<SingleWorkout> {
            override fun createFromParcel(parcel: Parcel): SingleWorkout {
                return SingleWorkout(parcel)
            }

            override fun newArray(size: Int): Array<SingleWorkout?> = arrayOfNulls(size)
        }
    }

    override val programId: Int?
        get() = null

    override val workoutDoneAt: Date?
        get() = null

    fun getTrainingImage(): String {
        return image
    }

    fun getTrainingExerciseGroups(): List<TrainingExerciseGroup> {
        return exerciseGroups
    }

    fun getTrainingDifficulty(): Difficulty? {
        return difficulty
    }

    fun getTrainingExercisesCount(): Int {
        return exercisesCount
    }

    override fun toString(): String {
        return "SingleWorkout(trainingId=$trainingId, name=$name, image=$image, duration=$duration, exercisesCount=$exercisesCount, exerciseGroups=$exerciseGroups, difficulty=$difficulty)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this write order must be mirrored in the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(trainingId)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeInt(duration)
        parcel.writeInt(exercisesCount)
        // The size lets the reader know how many groups to read; an empty list writes only 0 and
        // no group data.
        parcel.writeInt(exerciseGroups.size)
        exerciseGroups.forEach { it.writeToParcel(parcel, flags) }
        // The flag lets the reader decide whether a name follows. Example: a null difficulty
        // writes just 0, while a set difficulty writes 1 and then its enum name, which the
        // constructor restores with valueOf.
        if (difficulty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(difficulty.name)
        }
    }

    /**
     * Checks identity first, then each field in declaration order; lists compare element by
     * element through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is SingleWorkout -> return false
            trainingId != other.trainingId -> return false
            name != other.name -> return false
            image != other.image -> return false
            duration != other.duration -> return false
            exercisesCount != other.exercisesCount -> return false
            exerciseGroups != other.exerciseGroups -> return false
            difficulty != other.difficulty -> return false
            else -> return true
        }
    }

    /**
     * Folds the same seven fields as equals with multiplier 31, so equal objects always get equal
     * hashes; a null difficulty contributes 0.
     */
    override fun hashCode(): Int {
        var result = trainingId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + exercisesCount.hashCode()
        result = 31 * result + exerciseGroups.hashCode()
        result = 31 * result + (difficulty?.hashCode() ?: 0)
        return result
    }
}
