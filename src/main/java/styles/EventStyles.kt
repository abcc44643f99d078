package styles

import androidx.annotation.DrawableRes
import app.calendar.CalendarEvent
import app.calendar.WorkoutStatus
import pl.lanvovio.dietandtraining.R

/**
 * Backgrounds of the calendar's day cells for the workout planned on that day.
 */
object EventStyles {

    /**
     * A selected day keeps the selection background whatever its workout's status.
     */
    @DrawableRes
    fun selectedDayBackground(event: CalendarEvent): Int = R.drawable.bg_day_selected

    /**
     * The dot under a day: done, planned or missed; null (no dot) for rest days and days without
     * a workout or without access.
     */
    @DrawableRes
    fun dotBackground(event: CalendarEvent): Int? = when (event.status) {
        WorkoutStatus.WORKOUT_COMPLETED -> R.drawable.bg_day_dot_completed
        WorkoutStatus.WORKOUT_PLANNED -> R.drawable.bg_day_dot_planned
        WorkoutStatus.WORKOUT_NOT_COMPLETED -> R.drawable.bg_day_dot_missed
        WorkoutStatus.RESTING_DAY, WorkoutStatus.NO_WORKOUT_PLANNED, WorkoutStatus.NO_ACCESS -> null
    }
}
