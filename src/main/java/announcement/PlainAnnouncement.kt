/*
 * Singleton fragment announcement with a badge; it cannot be swiped, and its fragment is an
 * achievement dialog built from the inputs. As an object it holds no state, so parceling writes
 * one int, and unparceling reads it and returns the same instance.
 */
package announcement

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.achievement.AchievementDialog
import model.Achievement
import app.diet.graphql.AvatarResIds
import app.diet.graphql.PlaceholderResIds
import app.diet.graphql.StringIds

object PlainAnnouncement : FragmentAnnouncement() {

    @JvmField

    val CREATOR: Parcelable.Creator<PlainAnnouncement> = ParcelCreator()

    override fun getBackgroundRes(): Int = AvatarResIds.BACKGROUND

    override fun isSwipeable(): Boolean = false

    override fun getBadgeRes(): Int? = StringIds.PLAIN_BADGE

    override fun getPlaceholderRes(): Int = PlaceholderResIds.PLACEHOLDER

    override fun describeContents(): Int = 0

    /**
     * Every input must be an Achievement; any other Parcelable throws ClassCastException in the
     * cast.
     */
    override fun createFragment(context: Context, vararg input: Parcelable): AchievementDialog =
        AchievementDialog.newInstance(input.map { it as Achievement })

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<PlainAnnouncement> {

        override fun createFromParcel(source: Parcel): PlainAnnouncement {

            source.readInt()

            return PlainAnnouncement
        }

        override fun newArray(size: Int): Array<PlainAnnouncement?> = arrayOfNulls(size)
    }
}
