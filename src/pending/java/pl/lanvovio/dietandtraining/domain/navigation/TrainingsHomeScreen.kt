/*
 * Parcelable trainings home destinations, each exposing an optional workoutsTab.
 * TrainingsHomeTabScreen passes its tab through unchanged and may pass null.
 * TrainingsContentScreen requires a tab and forwards it as workoutsTab.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import routing.TrainingsTab

@Parcelize
sealed class TrainingsHomeScreen(
    open val workoutsTab: TrainingsTab?
) : Home(), Parcelable {

    @Parcelize
    data class TrainingsHomeTabScreen(
        override val workoutsTab: TrainingsTab?
    ) : TrainingsHomeScreen(workoutsTab = workoutsTab)

    /**
     * Adds an item id; programId and time are -1 when omitted.
     */
    @Parcelize
    data class TrainingsContentScreen(
        val tab: TrainingsTab,
        val id: Int,
        val programId: Int = -1,
        val time: Long = -1L,
    ) : TrainingsHomeScreen(workoutsTab = tab)
}
