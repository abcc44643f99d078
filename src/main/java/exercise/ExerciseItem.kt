/*
 * An exercise parcels its constructor fields in a fixed order; the CREATOR reads them back in the
 * same order, with lists written as typed lists and the type as its enum name.
 */
package exercise

import android.os.Parcel
import android.os.Parcelable
import app.training2.TrainingAudio
import app.training2.TrainingVideo

/**
 * One exercise of a workout. Durations are in seconds; the preview plays before the exercise.
 */
data class ExerciseItem(
    val id: Int,
    val name: String,
    val description: String,
    val uniqueId: String,
    val type: ExerciseType,
    val image: String,
    val previewDuration: Int,
    val duration: Int,
    val previewVideos: List<String>,
    val energyExpenditure: Int,
    val equipment: List<Equipment>,
    val videos: List<TrainingVideo>,
    val audios: List<TrainingAudio>
) : Parcelable {

    /**
     * A preview of 5 seconds and a duration of 30 give 35 seconds.
     */
    val durationWithPreview: Int
        get() = previewDuration + duration

    /** Local progress of the shown workout; set by the workout screen, not parcelled. */
    var isCompleted: Boolean = false
    /**
     * Like isCompleted, declared in the body, so neither takes part in equals, hashCode or copy; a
     * copied or unparcelled item starts with both false.
     */
    var isSkipped: Boolean = false

    override fun describeContents() = 0

    /**
     * Each read in createFromParcel must match this order, or every later field is read from the
     * wrong place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(uniqueId)
        out.writeString(type.name)
        out.writeString(image)
        out.writeInt(previewDuration)
        out.writeInt(duration)
        out.writeStringList(previewVideos)
        out.writeInt(energyExpenditure)
        // Typed lists are read back with createTypedArrayList and the matching CREATOR of
        // Equipment, TrainingVideo or TrainingAudio.
        out.writeTypedList(equipment)
        out.writeTypedList(videos)
        out.writeTypedList(audios)
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<ExerciseItem> {
            // Each !! throws NullPointerException if that string or list was written as null, and
            // valueOf throws on an unknown type name.
            override fun createFromParcel(src: Parcel) = ExerciseItem(
                src.readInt(),
                src.readString()!!,
                src.readString()!!,
                src.readString()!!,
                ExerciseType.valueOf(src.readString()!!),
                src.readString()!!,
                src.readInt(),
                src.readInt(),
                src.createStringArrayList()!!,
                src.readInt(),
                src.createTypedArrayList(Equipment.CREATOR)!!,
                src.createTypedArrayList(TrainingVideo.CREATOR)!!,
                src.createTypedArrayList(TrainingAudio.CREATOR)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ExerciseItem>(size)
        }
    }
}
