/*
 * Display operations the presenter calls to render an announcement from string and drawable
 * resource ids, plus one call to hide it.
 */
package announcement

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.mvp.MvpView

interface AnnouncementView : MvpView {

    fun showImage(@DrawableRes imageRes: Int)

    fun showButton(@StringRes stringRes: Int)

    fun showFirstLine(@StringRes stringRes: Int)

    fun showSecondLine(@StringRes stringRes: Int)

    fun showCaption(@StringRes stringRes: Int, anchor: ContentAnnouncement.AnchorLink?)

    fun hideAnnouncement()

    fun showTitle(@StringRes stringRes: Int)
}
