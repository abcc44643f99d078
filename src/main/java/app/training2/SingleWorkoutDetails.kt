/*
 * Carries a workout's full content (description, opening audio, exercise groups, media lists,
 * difficulty, skipped exercises and an optional teaser) so it can be passed between Android
 * components in a Parcel. The Parcel constructor and writeToParcel share a strict field order.
 * Nullable parts are guarded by an int flag, 0 for absent and 1 for present, and lists by a
 * preceding size, so both sides must change together. exercisesSkipped is the only mutable
 * property; equals and hashCode read it, so reassigning it changes both results.
 */
package app.training2

import android.os.Parcel
import android.os.Parcelable
import app.difficulty.Difficulty
import exercise.ExerciseGroup
import exercise.MediaItem
import java.util.Date

/**
 * Parcelable training-day entry carrying full workout content. It belongs to no program: no
 * program id and an empty program name.
 */
class SingleWorkoutDetails(
    override val trainingId: Int,
    override val name: String,
    val description: String,
    override val duration: Int,
    override val image: String,
    val initialAudio: String,
    override val exercisesCount: Int,
    override val exerciseGroups: List<ExerciseGroup>?,
    val audio: List<MediaItem>,
    val images: List<MediaItem>,
    val video: List<MediaItem>,
    override val difficulty: Difficulty?,
    var exercisesSkipped: List<String>,
    val teaser: Teaser?
) : TrainingDayInfo, Parcelable {

    /**
     * The four overrides here return constants and ignore the constructor values.
     */
    override val isRestDay: Boolean
        get() = false

    override val programName: String
        get() = ""

    override val programId: Int?
        get() = null

    override val workoutDoneAt: Date?
        get() = null

    fun getTrainingImage(): String {
        return image
    }

    /**
     * Keeps the nullable type, so callers must handle an absent group list separately from an
     * empty one.
     */
    fun getTrainingExerciseGroups(): List<ExerciseGroup>? {
        return exerciseGroups
    }

    fun getTrainingDifficulty(): Difficulty? {
        return difficulty
    }

    fun getTrainingExercisesCount(): Int {
        return exercisesCount
    }

    /**
     * Each read mirrors one write in writeToParcel. Example: for null exerciseGroups the writer
     * emits only 0, so the next readInt is already the audio count. For two groups it emits 1, 2
     * and then both groups. The three media lists are always written with a size, so they come
     * back non-null, and empty when the size is 0. createStringArrayList reads the length that
     * writeStringList stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        // Each list is preceded by its size; the exercise groups also by a presence flag
        if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
            ArrayList<ExerciseGroup>(count)
                .apply { repeat(count) { add(ExerciseGroup.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readInt().let { count ->
            ArrayList<MediaItem>(count)
                .apply { repeat(count) { add(MediaItem.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readInt().let { count ->
            ArrayList<MediaItem>(count)
                .apply { repeat(count) { add(MediaItem.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readInt().let { count ->
            ArrayList<MediaItem>(count)
                .apply { repeat(count) { add(MediaItem.CREATOR.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() == 0) null else Difficulty.valueOf(parcel.readString()!!),
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else Teaser.CREATOR.createFromParcel(parcel),
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SingleWorkoutDetails> {
            override fun createFromParcel(parcel: Parcel): SingleWorkoutDetails {
                return SingleWorkoutDetails(parcel)
            }

            override fun newArray(size: Int): Array<SingleWorkoutDetails?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this order must be matched in the Parcel constructor, or every later read is
     * misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(trainingId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(duration)
        parcel.writeString(image)
        parcel.writeString(initialAudio)
        parcel.writeInt(exercisesCount)
        // Null and empty stay distinct: null writes only flag 0, while an empty list writes 1 and
        // then a size of 0, and the reader rebuilds each case as written.
        if (exerciseGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(exerciseGroups.size)
            exerciseGroups.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(audio.size)
        audio.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(video.size)
        video.forEach { it.writeToParcel(parcel, flags) }
        // The difficulty is stored by constant name, so renaming an enum constant makes valueOf
        // throw for data written under the old name.
        if (difficulty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(difficulty.name)
        }
        // writeStringList stores its own length, which createStringArrayList reads back, so no
        // separate size int is written for this list.
        parcel.writeStringList(exercisesSkipped)
        // The teaser's fields follow its flag inline and are read back by Teaser.CREATOR, so
        // Teaser's own field order is part of this layout.
        if (teaser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teaser.writeToParcel(parcel, flags)
        }
    }

    /**
     * Compares all fourteen constructor fields, including the mutable exercisesSkipped, in
     * declaration order.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is SingleWorkoutDetails -> return false
            trainingId != other.trainingId -> return false
            name != other.name -> return false
            description != other.description -> return false
            duration != other.duration -> return false
            image != other.image -> return false
            initialAudio != other.initialAudio -> return false
            exercisesCount != other.exercisesCount -> return false
            exerciseGroups != other.exerciseGroups -> return false
            audio != other.audio -> return false
            images != other.images -> return false
            video != other.video -> return false
            difficulty != other.difficulty -> return false
            exercisesSkipped != other.exercisesSkipped -> return false
            teaser != other.teaser -> return false
            else -> return true
        }
    }

    /**
     * Folds the same fourteen fields as equals with multiplier 31; a null exerciseGroups,
     * difficulty or teaser adds 0 instead of a hash.
     */
    override fun hashCode(): Int {
        var result = trainingId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + initialAudio.hashCode()
        result = 31 * result + exercisesCount.hashCode()
        result = 31 * result + (exerciseGroups?.hashCode() ?: 0)
        result = 31 * result + audio.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + video.hashCode()
        result = 31 * result + (difficulty?.hashCode() ?: 0)
        result = 31 * result + exercisesSkipped.hashCode()
        result = 31 * result + (teaser?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SingleWorkoutDetails(trainingId=$trainingId, name=$name, description=$description, duration=$duration, image=$image, initialAudio=$initialAudio, exercisesCount=$exercisesCount, exerciseGroups=$exerciseGroups, audio=$audio, images=$images, video=$video, difficulty=$difficulty, exercisesSkipped=$exercisesSkipped, teaser=$teaser)"
    }
}
