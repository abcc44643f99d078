/*
 * Defines the training area's screens as a closed set of destinations, each carrying what its
 * screen needs: a workout object, a numeric id or a date string. Most variants override the
 * inherited animation and shouldAddToBackStack values. SingleWorkouts, Programs and
 * ProgramSettings keep the inherited animation.
 */
package pl.lanvovio.dietandtraining.ui.navigation

import android.os.Parcelable
import app.display.DateFormatter
import kotlinx.parcelize.Parcelize
import app.training3.TrainingDay
import app.training2.TrainingDayInfo
import java.time.LocalDate

sealed class TrainingScreen : Screen() {
    data class WorkoutPreview(val workout: TrainingDay) : TrainingScreen() {
        override val animation = Animation2.SLIDE_UP
        override val shouldAddToBackStack = false
    }

    object SingleWorkouts : TrainingScreen()

    object Programs : TrainingScreen()

    data class ProgramSettings(val programId: Int) : TrainingScreen() {
        override val shouldAddToBackStack = false
    }

    /**
     * WorkoutDay is the only variant here made Parcelable. Its date is held as a string, so it can
     * be parcelled as a plain value.
     */
    @Parcelize
    data class WorkoutDay (val date: String) : TrainingScreen(), Parcelable {
        /**
         * Formats a LocalDate through DateFormatter.formatServerDate. Both constructors then yield
         * a string-keyed screen, and equality compares only that string.
         */
        constructor(date: LocalDate) : this(DateFormatter.formatServerDate(date))

        override val animation = Animation2.SLIDE_UP
        override val shouldAddToBackStack = false
    }
    data class WorkoutDaySettings(val date: String) : TrainingScreen() {
        override val animation = Animation2.SLIDE_LEFT
    }

    data class SingleWorkout(val workout: TrainingDayInfo) : TrainingScreen() {
        override val animation = Animation2.SLIDE_UP
        override val shouldAddToBackStack = false
    }

    data class SingleWorkoutSettings(val workoutId: Int) : TrainingScreen() {
        override val animation = Animation2.SLIDE_LEFT
    }

    data class DashboardProgramDetails(val programId: Int): TrainingScreen() {
        override val animation = Animation2.SLIDE_UP
        override val shouldAddToBackStack = false
    }
}
