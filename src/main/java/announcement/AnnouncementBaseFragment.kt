/*
 * Base class for announcement fragments, holding two listeners the host sets: one for dismissal
 * and one for the secondary button.
 */
package announcement

import androidx.annotation.LayoutRes
import app.mvp.MvpFragment
import app.mvp.MvpView

abstract class AnnouncementBaseFragment<T : MvpView>(@LayoutRes layoutId: Int = 0) : MvpFragment<T>(layoutId) {

    var navigatorListener: AnnouncementNavigator? = null

    var dismissListener: AnnouncementButtonListener? = null
}
