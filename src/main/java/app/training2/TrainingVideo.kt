/*
 * Carries a video's source URLs, an optional repeat count and a description. It parcels them by
 * hand in a fixed order: the URL list, a presence flag plus the count, then the description.
 */
package app.training2

import android.os.Parcel
import android.os.Parcelable

data class TrainingVideo(val urls: List<String>, val repeatCount: Int?, val description: String) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<TrainingVideo> {

        /**
         * The arguments are evaluated in order, matching writeToParcel. The second readInt runs
         * only when the flag is non-zero.
         */
        override fun createFromParcel(source: Parcel): TrainingVideo {
            return TrainingVideo(
                source.createStringArrayList()!!,
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TrainingVideo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null repeatCount writes a single 0. Otherwise it writes 1 and then the value, which keeps
     * the description at the position the reader expects.
     */
    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.writeStringList(urls)
        repeatCount?.let {
            destination.writeInt(1)
            destination.writeInt(it)
        } ?: destination.writeInt(0)
        destination.writeString(description)
    }
}
