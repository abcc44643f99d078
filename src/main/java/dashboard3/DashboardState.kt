/*
 * Holds what the dashboard's trainings module shows: a status, its workout and the chosen day.
 */
package dashboard3

import app.calendar.CalendarDay
import model.DashboardWorkout

data class DashboardState(
    val status: DashboardStatus,
    val workout: DashboardWorkout?,
    val selectedDate: CalendarDay?
) {

    companion object {
        /**
         * Starts loading, with no workout or day chosen yet.
         */
        fun initial() = DashboardState(DashboardStatus.Loading, null, null)
    }
}
