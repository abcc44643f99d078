/*
 * Builds one WorkoutReminderDay for each day of the week, Monday through Sunday. Each query entry
 * that has a day and an HH:mm time writes its hour and minute into the day whose enum name equals
 * it. Entries with a null or unknown day are skipped, and a later entry for the same day
 * overwrites an earlier one.
 */
package data.reminders

import pl.lanvovio.dietandtraining.architecture.reminders.settings.WorkoutReminderDay
import reminders.RemindersSettingsQuery
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun List<RemindersSettingsQuery.AvailableTime>.mapToReminderDays(): List<WorkoutReminderDay> {
    val parser = SimpleDateFormat("HH:mm", Locale.ROOT)
    val days = DayOfWeek.values()
        .map { day -> WorkoutReminderDay(day) }
        .toMutableList()
    this.forEach { day ->
        val time = day.time?.let(parser::parse)
        if (day.day != null && time != null) {
            val existingDay = days.indexOfFirst { it.weekDay.name == day.day }
            if (existingDay != -1) {
                days[existingDay] =
                    days[existingDay].copy(time = mergeTime(days[existingDay].time, time))
            }
        }
    }
    return days
}

/**
 * Keeps the calendar date, seconds and milliseconds of date and takes only the hour and minute
 * from time. For example, Tuesday 10:15:30 merged with 18:05 gives Tuesday 18:05:30.
 */
private fun mergeTime(date: Date, time: Date): Date {
    val calDate = Calendar.getInstance().apply { setTime(date) }
    val calTime = Calendar.getInstance().apply { setTime(time) }
    calDate.set(Calendar.HOUR_OF_DAY, calTime.get(Calendar.HOUR_OF_DAY))
    calDate.set(Calendar.MINUTE, calTime.get(Calendar.MINUTE))
    return calDate.time
}
