/*
 * Represents one training day that is never a rest day, with its program, media and exercise
 * groups, and makes it Parcelable by hand. writeToParcel and CREATOR.createFromParcel must walk
 * the fields in the same order. Nullable values are prefixed by a 1/0 presence flag, and lists are
 * prefixed by their size. Duration minutes and text come from TrainingDayInfo's helpers.
 */
package app.training2

import android.os.Parcel
import android.os.Parcelable
import app.difficulty.Difficulty
import exercise.ExerciseGroup
import exercise.MediaItem
import java.util.Date

data class TrainingDay(
    override val programId: Int = -1,
    override val programName: String,
    override val trainingId: Int,
    override val name: String,
    val description: String = "",
    override val duration: Int,
    override val workoutDoneAt: Date? = null,
    val exercisesSkipped: List<String> = emptyList<String>(),
    override val image: String,
    val initialAudio: String = "",
    override val exerciseGroups: List<ExerciseGroup>? = null,
    val audio: List<MediaItem> = emptyList<MediaItem>(),
    val images: List<MediaItem> = emptyList<MediaItem>(),
    val video: List<MediaItem> = emptyList<MediaItem>(),
    override val exercisesCount: Int,
    val teaser: Teaser?,
    override val difficulty: Difficulty? = null
) : TrainingDayInfo {
    /**
     * Fixed to false, so every TrainingDay counts as a workout day.
     */
    override val isRestDay: Boolean
        get() = false

    companion object CREATOR : Parcelable.Creator<TrainingDay> {

        override fun createFromParcel(source: Parcel): TrainingDay {
            // Each read consumes the next value written by writeToParcel, so adding, removing or
            // reordering a field on one side shifts every later field on the other. The !! calls
            // throw if a string field was written as null. exerciseGroups reads a flag, then a
            // count, so null and an empty list stay distinct. The media lists read only a count
            // and always come back non-null. difficulty is rebuilt by enum name, and valueOf
            // throws on an unknown name.
            return TrainingDay(
                programId = source.readInt(),
                programName = source.readString()!!,
                trainingId = source.readInt(),
                name = source.readString()!!,
                description = source.readString()!!,
                duration = source.readInt(),
                workoutDoneAt = source.readSerializable() as Date?,
                exercisesSkipped = source.createStringArrayList()!!,
                image = source.readString()!!,
                initialAudio = source.readString()!!,
                exerciseGroups = if (source.readInt() == 0) null else source.readInt().let { count ->
                    ArrayList<ExerciseGroup>(count).apply {
                        (0 until count).forEach({ add(ExerciseGroup.CREATOR.createFromParcel(source)) })
                    }
                },
                audio = source.readInt().let { count ->
                    ArrayList<MediaItem>(count).apply {
                        (0 until count).forEach(
                            {
                                // Each MediaItem is read in place from the same parcel, so its own
                                // layout decides where the next field starts.
                                add(
                                    MediaItem.CREATOR.createFromParcel(
                                        source
                                    )
                                )
                            }
                        )
                    }
                },
                images = source.readInt().let { count ->
                    ArrayList<MediaItem>(count).apply {
                        (0 until count).forEach(
                            {
                                add(
                                    MediaItem.CREATOR.createFromParcel(
                                        source
                                    )
                                )
                            }
                        )
                    }
                },
                video = source.readInt().let { count ->
                    ArrayList<MediaItem>(count).apply {
                        (0 until count).forEach(
                            {
                                add(
                                    MediaItem.CREATOR.createFromParcel(
                                        source
                                    )
                                )
                            }
                        )
                    }
                },
                exercisesCount = source.readInt(),
                teaser = if (source.readInt() == 0) null else Teaser.CREATOR.createFromParcel(source),
                difficulty = if (source.readInt() == 0) null else Difficulty.valueOf(
                    source.readString()!!
                )
            )
        }

        /**
         * The framework asks for a typed array of this size and fills it itself.
         */
        override fun newArray(size: Int): Array<TrainingDay?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Rounds up partial minutes, so a duration of 90 seconds gives 2.
     */
    override val durationMinutes: Int
        get() = TrainingDayInfo.TrainingDayInfoUtils.roundUpMinutes(this)

    /**
     * 90 seconds gives "1 min", because leftover seconds are dropped once there is at least one
     * minute.
     */
    override val durationText: String
        get() = TrainingDayInfo.TrainingDayInfoUtils.formatDuration(this)

    /**
     * Zero reports no file descriptors among the written values.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format that createFromParcel expects.
     */
    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.writeInt(programId)
        destination.writeString(programName)
        destination.writeInt(trainingId)
        destination.writeString(name)
        destination.writeString(description)
        destination.writeInt(duration)
        // The Date goes through Java serialization, and a null date is written as null.
        destination.writeSerializable(workoutDoneAt)
        destination.writeStringList(exercisesSkipped)
        destination.writeString(image)
        destination.writeString(initialAudio)
        // A null list writes only 0. A present list writes 1, its size, then each group, even when
        // the size is 0.
        exerciseGroups?.let {
            destination.writeInt(1)
            destination.writeInt(it.size)
            it.forEach { group ->
                group.writeToParcel(
                    destination,
                    flags
                )
            }
        } ?: destination.writeInt(0)
        // The media lists have no presence flag because they can't be null.
        destination.writeInt(audio.size)
        audio.forEach { audio -> audio.writeToParcel(destination, flags) }
        destination.writeInt(images.size)
        images.forEach { image -> image.writeToParcel(destination, flags) }
        destination.writeInt(video.size)
        video.forEach { video -> video.writeToParcel(destination, flags) }
        destination.writeInt(exercisesCount)
        // The teaser's own fields follow the flag only when it is present.
        teaser?.let {
            destination.writeInt(1)
            it.writeToParcel(destination, flags)
        } ?: destination.writeInt(0)
        // Only the enum constant's name is stored, so renaming a Difficulty constant changes what
        // earlier parcels decode to.
        difficulty?.let {
            destination.writeInt(1)
            destination.writeString(
                it.name
            )
        } ?: destination.writeInt(0)
    }
}
