package timeutil

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/**
 * The same wall-clock time in the device's time zone.
 */
fun LocalDateTime.toUtilDate(): Date = Date.from(atZone(ZoneId.systemDefault()).toInstant())
