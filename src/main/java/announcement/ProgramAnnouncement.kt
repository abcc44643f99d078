/*
 * Content announcement for one program, with fixed resources and a program badge. Its parcel holds
 * only programId, so writeToParcel and createFromParcel must change together if fields are added.
 */
package announcement

import android.os.Parcel
import android.os.Parcelable
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds

class ProgramAnnouncement(val programId: Int) : ContentAnnouncement() {

    override fun getBadgeRes(): Int? = StringIds.PROGRAM_BADGE

    override fun getTitleRes(): Int = StringIds.PROGRAM_TITLE

    override fun getCaptionRes(): Int = StringIds.PROGRAM_CAPTION

    override fun getPrimaryTextRes(): Int = StringIds.PROGRAM_PRIMARY_TEXT

    override fun getImageRes(): Int = DrawableIds.PROGRAM_IMAGE

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(programId)
    }

    class ParcelCreator : Parcelable.Creator<ProgramAnnouncement> {

        override fun createFromParcel(source: Parcel): ProgramAnnouncement {

            // Reads back the single int that was written; for example, id 7 is written and
            // restored as ProgramAnnouncement(7).
            return ProgramAnnouncement(source.readInt())
        }

        override fun newArray(size: Int): Array<ProgramAnnouncement?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField

        val CREATOR: Parcelable.Creator<ProgramAnnouncement> = ParcelCreator()
    }
}
