/*
 * Declares the callbacks a date list needs: show, scroll, highlight by position.
 */
package workoutplan.presenter

import dates.DateModel

interface WorkoutPlanListener {

    fun showDates(dates: List<DateModel>)

    fun scrollToDate(position: Int)

    fun highlightDate(position: Int)
}
