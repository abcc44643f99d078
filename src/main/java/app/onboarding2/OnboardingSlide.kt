/*
 * Holds the title, description and video resource ids for one onboarding slide, and implements
 * Parcelable so a slide can be written to a Parcel and rebuilt from one.
 */
package app.onboarding2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RawRes
import androidx.annotation.StringRes

internal class OnboardingSlide(
    @StringRes titleRes: Int,
    @RawRes videoRawRes: Int,
    @StringRes descriptionRes: Int
) :
    Parcelable {

    @RawRes
    val videoRawRes: Int

    @StringRes
    val titleRes: Int

    @StringRes
    val descriptionRes: Int

    init {
        this.titleRes = titleRes
        this.videoRawRes = videoRawRes
        this.descriptionRes = descriptionRes
    }

    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is title, video, description. createFromParcel reads the ints back by
     * position into the constructor, which uses the same order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(titleRes)
        out.writeInt(videoRawRes)
        out.writeInt(descriptionRes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingSlide> = object : Parcelable.Creator<OnboardingSlide> {
            override fun createFromParcel(parcel: Parcel): OnboardingSlide {
                return OnboardingSlide(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<OnboardingSlide?> {
                return arrayOfNulls(size)
            }
        }
    }
}
