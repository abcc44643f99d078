/*
 * Parcelable home screens, so each one can be written to a Parcel; PlannedWorkout carries a
 * workout id, a time and a program id, and all of them take Home's no-animation root behaviour.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DashboardHomeScreen : Home(), Parcelable {

    @Parcelize
    data object Dashboard : DashboardHomeScreen()

    @Parcelize
    data object Hydration : DashboardHomeScreen()

    @Parcelize
    data class PlannedWorkout(
        val id: Int,
        val time: Long,
        val programId: Int,
    ) : DashboardHomeScreen()
}
