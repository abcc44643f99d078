/*
 * Holds an instructor's id, name, image and position, and writes them to a Parcel.
 * InstructorCreator reads them back in the same order.
 */
package app.training4

import android.os.Parcel
import android.os.Parcelable

class TrainingInstructor(
    val id: Int,
    val name: String,
    val image: String,
    val position: Int,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes four fields in the order createFromParcel reads them: id, name, image, then position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(image)
        out.writeInt(position)
    }

    class InstructorCreator : Parcelable.Creator<TrainingInstructor> {

        /**
         * Throws if the name or the image is read back as null.
         */
        override fun createFromParcel(parcel: Parcel) = TrainingInstructor(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            image = parcel.readString()!!,
            position = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<TrainingInstructor>(size)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TrainingInstructor> = InstructorCreator()
    }
}
