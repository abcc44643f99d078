package pl.lanvovio.dietandtraining.architecture.reminders.settings

import java.io.Serializable
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Date

/**
 * User's workout reminder settings for a single day.
 *
 * @property weekDay day of the week on which this reminder should be triggered.
 * @property time time at which this reminder should be triggered.
 */
data class WorkoutReminderDay(
    val weekDay: DayOfWeek,
    val time: Date = defaultTime
) : Serializable {

    /**
     * Read in the device's current time zone on every access, as a value from 0 to 23.
     */
    val hour: Int
        get() = Calendar.getInstance().apply {
            time = this@WorkoutReminderDay.time
        }.get(Calendar.HOUR_OF_DAY)

    val minute: Int
        get() = Calendar.getInstance().apply {
            time = this@WorkoutReminderDay.time
        }.get(Calendar.MINUTE)

    companion object {

        // Set to 18:00:00.000 on the date this class loads. Only the hour and minute are read
        // back.
        private val defaultTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 18)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }
}
