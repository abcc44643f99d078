package app.mindfulness

import android.os.Parcel
import android.os.Parcelable
import app.mindfulness.MindfulnessPlayerModel.Category

/**
 * Parcelable player model built from explicit values. Position defaults to the start and autoplay
 * defaults to on.
 */
data class CustomMindfulnessPlayerModel(
    private val title: String,
    private val image: String,
    private val duration: Int,
    private val currentPosition: Int = 0,
    private val audio: String,
    private val video: String?,
    private val autoPlay: Boolean = true,
    private val id: Int,
    private val category: Category,
) : MindfulnessPlayerModel {

    override fun isAutoPlay(): Boolean {
        return autoPlay
    }

    override fun getAudio(): String {
        return audio
    }

    override fun getImage(): String {
        return image
    }

    /**
     * No file descriptors are written, so no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun getDuration(): Int {
        return duration
    }

    override fun getId(): Int {
        return id
    }

    override fun getTitle(): String {
        return title
    }

    override fun getCategory(): Category {
        return category
    }

    override fun getCurrentPosition(): Int {
        return currentPosition
    }

    override fun getVideo(): String? {
        return video
    }

    /**
     * Parcel has no field names, so this write order must match the read order in createFromParcel
     * exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(image)
        out.writeInt(duration)
        out.writeInt(currentPosition)
        out.writeString(audio)
        out.writeString(video)
        // The Boolean is stored as 1 or 0, and any non-zero value reads back as true.
        out.writeInt(if (autoPlay) 1 else 0)
        out.writeInt(id)
        // The category travels as its enum name, and valueOf throws if the name read back is not a
        // current constant.
        out.writeString(category.name)

    }

    companion object CREATOR : Parcelable.Creator<CustomMindfulnessPlayerModel> {
        override fun createFromParcel(parcel: Parcel) = CustomMindfulnessPlayerModel(
            title = parcel.readString(),
            image = parcel.readString(),
            duration = parcel.readInt(),
            currentPosition = parcel.readInt(),
            audio = parcel.readString(),
            video = parcel.readString(),
            autoPlay = parcel.readInt() != 0,
            id = parcel.readInt(),
            category = Category.valueOf(parcel.readString())
        )

        override fun newArray(size: Int): Array<CustomMindfulnessPlayerModel?> = arrayOfNulls(size)
    }
}
