/*
 * Announcement shown as a fragment, which subclasses build from a context and parcelable inputs.
 */
package announcement

import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment

abstract class FragmentAnnouncement : AnnouncementBase() {

    abstract fun createFragment(context: Context, vararg input: Parcelable): Fragment
}
