/*
 * Content announcement with fixed resources; it puts its primary text on the second line and
 * cannot be closed. It carries no fields, so its parcel holds a single int 1, which the creator
 * reads and discards before building a new instance.
 */
package announcement

import android.os.Parcel
import android.os.Parcelable
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds

class NewFeatureDashboardAnnouncement : PreferenceAnnouncement() {

    override fun isCloseable(): Boolean = false

    override val preferenceKey: String
        get() = "pref_new_feature_dashboard_shown"

    override fun getTitleRes(): Int = StringIds.NEW_FEATURE_TITLE

    override fun getCaptionRes(): Int = StringIds.NEW_FEATURE_CAPTION

    override fun getPrimaryTextRes(): Int = StringIds.NEW_FEATURE_PRIMARY_TEXT

    override fun getImageRes(): Int = DrawableIds.NEW_FEATURE_IMAGE

    override fun getUsesSecondLine(): Boolean = true

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(1)
    }

    companion object {

        @JvmField

        val CREATOR: Parcelable.Creator<NewFeatureDashboardAnnouncement> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<NewFeatureDashboardAnnouncement> {

        override fun createFromParcel(source: Parcel): NewFeatureDashboardAnnouncement {

            // Reads the one int that writeToParcel wrote, so the parcel position matches what was
            // written.
            source.readInt()

            return NewFeatureDashboardAnnouncement()
        }

        override fun newArray(size: Int): Array<NewFeatureDashboardAnnouncement?> = arrayOfNulls(size)
    }
}
