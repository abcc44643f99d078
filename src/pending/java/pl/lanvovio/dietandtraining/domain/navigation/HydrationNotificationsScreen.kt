/*
 * Parcelable hydration screen that is modal, and so slides up, only when isEntryPoint is true;
 * otherwise it slides left.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HydrationNotificationsScreen(
    private val isEntryPoint: Boolean,
) : HydrationScreen(), Parcelable {

    override val isModal: Boolean
        get() = isEntryPoint
}
