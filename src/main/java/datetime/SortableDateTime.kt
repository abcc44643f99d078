package datetime

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Reads a sortable date-time such as "2024-05-01T08:30:00"; a plain date gives its midnight, and
 * any other text gives null.
 */
fun String.toLocalDateTimeBySortableDateTimeString(): LocalDateTime? =
    try {
        LocalDateTime.parse(this, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    } catch (e: DateTimeParseException) {
        try {
            java.time.LocalDate.parse(this, DateTimeFormatter.ISO_LOCAL_DATE).atStartOfDay()
        } catch (e: DateTimeParseException) {
            null
        }
    }
