/*
 * Holds five Android resource ids for an announcement screen and returns them through
 * ContentAnnouncement's getters. Each id defaults to a StringIds or DrawableIds entry when it is
 * not passed. The ids move through a Parcel as plain ints: writeToParcel writes them in
 * constructor order, and the CREATOR reads them back in that same order. The two sides must stay
 * aligned, or ids land in the wrong fields.
 */
package announcement

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds

open class ScreenConfig constructor(
    @StringRes private val primaryTextRes: Int = StringIds.announcementPrimaryText, @StringRes private val badgeRes: Int = StringIds.announcementBadge,
    @DrawableRes private val imageRes: Int = DrawableIds.announcementImage,
    @StringRes private val titleRes: Int = StringIds.announcementTitle, @StringRes private val subtitleRes: Int = StringIds.announcementCaption) : ContentAnnouncement(), Parcelable {

    override fun getPrimaryTextRes(): Int = primaryTextRes

    /**
     * badgeRes is a non-null Int, so this override never returns null even though its declared
     * type allows it.
     */
    override fun getBadgeRes(): Int? = badgeRes

    override fun getImageRes(): Int = imageRes

    override fun getTitleRes(): Int = titleRes

    override fun getCaptionRes(): Int {
        return subtitleRes
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(primaryTextRes)
        out.writeInt(badgeRes)
        out.writeInt(imageRes)
        out.writeInt(titleRes)
        out.writeInt(subtitleRes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenConfig?> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ScreenConfig?> {
        override fun createFromParcel(parcel: Parcel): ScreenConfig {
            // Reads the five ints by position: primary text, badge, image, title, then subtitle,
            // matching writeToParcel. If only one side is reordered, for example by swapping title
            // and subtitle, the ids are swapped without any error.
            return ScreenConfig(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(i: Int): Array<ScreenConfig?> {
            return arrayOfNulls(i)
        }
    }
}
