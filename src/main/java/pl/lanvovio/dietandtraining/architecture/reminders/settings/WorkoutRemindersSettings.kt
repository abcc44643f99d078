package pl.lanvovio.dietandtraining.architecture.reminders.settings

import java.io.Serializable
import java.time.DayOfWeek
import java.util.Date

/**
 * User's workout reminders settings.
 *
 * @property reminderDays list of days of the week with settings for each day at which workout reminders should be triggered.
 * @property workoutDates list of dates on which workouts start at any time set in preferences.
 */
data class WorkoutRemindersSettings(
    val reminderDays: List<WorkoutReminderDay> = defaultReminderDays(),
    val workoutDates: List<Date> = listOf(),
) : Serializable {

    companion object {

        /**
         * One entry per weekday, from Monday to Sunday, each at the default 18:00.
         */
        fun defaultReminderDays() = DayOfWeek.values().map {
            WorkoutReminderDay(it)
        }.toList()
    }
}
