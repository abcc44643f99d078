package app.calendar

import java.time.LocalDate

/**
 * A day of the dashboard calendar; id is the day as yyyy-MM-dd, the form the workout queries take.
 */
data class CalendarDay(
    val id: String,
    val date: LocalDate?,
    val status: WorkoutStatus?
)
