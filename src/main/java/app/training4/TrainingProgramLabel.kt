/*
 * Holds a program label with an id, a name and an optional type. It writes these to a Parcel, and
 * LabelCreator reads them back in the same order.
 */
package app.training4

import android.os.Parcel
import android.os.Parcelable

data class TrainingProgramLabel(
    private val id: Int,
    val name: String,
    val type: TrainingLabelType?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)

        // The 0/1 flag marks whether a type name follows. A null type writes only the flag.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
    }

    class LabelCreator : Parcelable.Creator<TrainingProgramLabel> {

        /**
         * Reads the flag first. Only a nonzero flag reads a name, which valueOf maps back to the
         * enum and which throws if the name is unknown.
         */
        override fun createFromParcel(parcel: Parcel) = TrainingProgramLabel(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            type = if (parcel.readInt() == 0) null else TrainingLabelType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<TrainingProgramLabel>(size)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TrainingProgramLabel> = LabelCreator()
    }
}
