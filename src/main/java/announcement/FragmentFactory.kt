/*
 * Declares an AnnouncementBase subtype whose subclasses build a Fragment from Parcelable
 * arguments.
 */
package announcement

import android.os.Parcelable
import androidx.fragment.app.Fragment

abstract class FragmentFactory: AnnouncementBase() {
        abstract fun createFragment(vararg params: Parcelable): Fragment
}
