/*
 * Holds a workout teaser (name, description, video and thumbnail URLs, and an int duration) and
 * parcels it as four strings followed by the duration. SingleWorkoutDetails writes it inline after
 * a presence flag, so this class's read and write order is part of that enclosing layout too.
 * Equality and hashing use all five fields.
 */
package app.training2

import android.os.Parcel
import android.os.Parcelable

class Teaser(
    val name: String,
    val description: String,
    val videoUrl: String,
    val thumbnailUrl: String,
    val duration: Int
) : Parcelable {
    /**
     * Reads in writeToParcel's order; each !! throws NullPointerException if a null string had
     * been written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Teaser> {
            override fun createFromParcel(parcel: Parcel): Teaser {
                return Teaser(parcel)
            }

            override fun newArray(size: Int): Array<Teaser?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Moving the duration int requires the same change in the Parcel constructor, or every later
     * read in an enclosing parcel is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(videoUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(duration)
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Teaser -> return false
            name != other.name -> return false
            description != other.description -> return false
            videoUrl != other.videoUrl -> return false
            thumbnailUrl != other.thumbnailUrl -> return false
            duration != other.duration -> return false
            else -> return true
        }
    }

    /**
     * Combines the five fields with multiplier 31, in the order equals checks them.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "Teaser(name=$name, description=$description, videoUrl=$videoUrl, thumbnailUrl=$thumbnailUrl, duration=$duration)"
    }
}
