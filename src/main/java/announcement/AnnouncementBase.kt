/*
 * Parcelable root of every announcement, with defaults that subclasses may override: no badge, a
 * shared background and placeholder, and swiping and closing both allowed.
 */
package announcement

import android.os.Parcelable
import androidx.annotation.StringRes
import app.diet.graphql.AvatarResIds
import app.diet.graphql.PlaceholderResIds

abstract class AnnouncementBase : Parcelable {

    @StringRes
    open fun getBadgeRes(): Int? = null

    open fun getBackgroundRes(): Int = AvatarResIds.BACKGROUND

    open fun isSwipeable(): Boolean = true

    open fun isCloseable(): Boolean = true

    open fun getPlaceholderRes(): Int = PlaceholderResIds.PLACEHOLDER
}
