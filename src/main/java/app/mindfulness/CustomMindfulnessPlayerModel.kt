/*
 * Holds one playable mindfulness item with concrete values and sends it across Android component
 * boundaries as a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order and encoding, or every later field is misread.
 */
package app.mindfulness

import android.os.Parcel
import android.os.Parcelable
import app.mindfulness.MindfulnessPlayerModel.Category

data class CustomMindfulnessPlayerModel(
    override val title: String,
    override val image: String,
    override val duration: Int,
    override val currentPosition: Int = 0,
    override val audio: String,
    override val video: String?,
    override val autoPlay: Boolean = true,
    override val id: Int,
    override val category: Category,
) : MindfulnessPlayerModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(image)
        out.writeInt(duration)
        out.writeInt(currentPosition)
        out.writeString(audio)
        out.writeString(video)
        // The boolean is stored as 1 or 0, and any non-zero value reads back as true.
        out.writeInt(if (autoPlay) 1 else 0)
        out.writeInt(id)
        // The category is sent as its constant name, and Category.valueOf throws on read if the
        // name is not an exact constant.
        out.writeString(category.name)

    }

    companion object CREATOR : Parcelable.Creator<CustomMindfulnessPlayerModel> {
        /**
         * Fields are read in writeToParcel order. The non-null asserts throw if title, image,
         * audio or category came back null, while video may stay null.
         */
        override fun createFromParcel(parcel: Parcel) = CustomMindfulnessPlayerModel(
            title = parcel.readString()!!,
            image = parcel.readString()!!,
            duration = parcel.readInt(),
            currentPosition = parcel.readInt(),
            audio = parcel.readString()!!,
            video = parcel.readString(),
            autoPlay = parcel.readInt() != 0,
            id = parcel.readInt(),
            category = Category.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<CustomMindfulnessPlayerModel?> = arrayOfNulls(size)
    }
}
