package workout

import androidx.annotation.DrawableRes
import app.calendar.WorkoutStatus
import pl.lanvovio.dietandtraining.R

/**
 * The icon a day of the dashboard's date strip shows for its workout status; null for none.
 */
object WorkoutStatusIcons {

    @DrawableRes
    fun iconRes(status: WorkoutStatus): Int? = when (status) {
        WorkoutStatus.WORKOUT_COMPLETED -> R.drawable.workout_done_button_icon
        WorkoutStatus.NO_ACCESS -> R.drawable.icon_lock
        WorkoutStatus.WORKOUT_PLANNED,
        WorkoutStatus.WORKOUT_NOT_COMPLETED,
        WorkoutStatus.RESTING_DAY,
        WorkoutStatus.NO_WORKOUT_PLANNED -> null
    }
}
