/*
 * Maps Calendar's DAY_OF_WEEK to java.time DayOfWeek by name rather than by number, because
 * Calendar counts Sunday as 1 while DayOfWeek counts Monday as 1.
 */
package app.extensions

import java.time.DayOfWeek
import java.util.Calendar

fun Calendar.toDayOfWeek(): DayOfWeek {
    return when (get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> DayOfWeek.MONDAY
        Calendar.TUESDAY -> DayOfWeek.TUESDAY
        Calendar.WEDNESDAY -> DayOfWeek.WEDNESDAY
        Calendar.THURSDAY -> DayOfWeek.THURSDAY
        Calendar.FRIDAY -> DayOfWeek.FRIDAY
        Calendar.SATURDAY -> DayOfWeek.SATURDAY
        Calendar.SUNDAY -> DayOfWeek.SUNDAY
        else -> throw Exception("Unknown day of week")
    }
}
