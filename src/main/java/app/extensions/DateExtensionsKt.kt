/*
 * Converts between LocalDate and Date through the system default time zone, a LocalDate mapping to
 * its start of day.
 */
package app.extensions

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

fun LocalDate.toDate(): Date {
    return Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())
}

fun Date.toLocalDate2(): LocalDate {
    return toInstant()
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
}

fun LocalDate.isToday() = this == LocalDate.now()
