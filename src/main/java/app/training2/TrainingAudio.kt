/*
 * Describes one audio clip in a training, with its URL, an int start time and an AudioType. It
 * parcels them as url, startTime, then the type's constant name. Equality and hashing use all
 * three fields.
 */
package app.training2

import android.os.Parcel
import android.os.Parcelable

class TrainingAudio(
    val url: String,
    val startTime: Int,
    val type: AudioType,
) : Parcelable {
    /**
     * AudioType.valueOf throws IllegalArgumentException if the stored name matches no constant, so
     * renaming a constant breaks data written under the old name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        AudioType.valueOf(parcel.readString()!!)
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrainingAudio> {
            override fun createFromParcel(parcel: Parcel): TrainingAudio {
                return TrainingAudio(parcel)
            }

            override fun newArray(size: Int): Array<TrainingAudio?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(startTime)
        // The constant name, such as WORKOUT_START, is stored so that valueOf in the Parcel
        // constructor can restore it.
        parcel.writeString(type.name)
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is TrainingAudio -> return false
            url != other.url -> return false
            startTime != other.startTime -> return false
            type != other.type -> return false
            else -> return true
        }
    }

    /**
     * Combines url, startTime and type with multiplier 31, matching the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrainingAudio(url=$url, startTime=$startTime, type=$type)"
    }
}
