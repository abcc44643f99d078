/*
 * Content announcement for a program's details that also has a secondary button resource. Like
 * ProgramAnnouncement, it parcels only programId as one int.
 */
package announcement

import android.os.Parcel
import android.os.Parcelable
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds

class ProgramDetailsAnnouncement(val programId: Int) : ContentAnnouncement() {

    override fun getBadgeRes(): Int? = StringIds.DETAILS_BADGE

    override fun getTitleRes(): Int = StringIds.DETAILS_TITLE

    /**
     * Because this is non-null, the presenter calls showButton and the fragment makes the
     * secondary button visible.
     */
    override fun getButtonRes(): Int? = StringIds.DETAILS_BUTTON

    override fun getImageRes(): Int = DrawableIds.DETAILS_IMAGE

    override fun getCaptionRes(): Int = StringIds.DETAILS_CAPTION

    override fun getPrimaryTextRes(): Int = StringIds.DETAILS_PRIMARY_TEXT

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(programId)
    }

    class ParcelCreator : Parcelable.Creator<ProgramDetailsAnnouncement> {

        override fun createFromParcel(source: Parcel): ProgramDetailsAnnouncement {

            // Restores programId from the single int written; there are no other fields to read.
            return ProgramDetailsAnnouncement(source.readInt())
        }

        override fun newArray(size: Int): Array<ProgramDetailsAnnouncement?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField

        val CREATOR: Parcelable.Creator<ProgramDetailsAnnouncement> = ParcelCreator()
    }
}
