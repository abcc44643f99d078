/*
 * Carries one workout's program and workout identifiers, names, counts, time, energy use and
 * status for the calendar.
 */
package app.calendar

import app.extensions.toLocalDate2
import java.time.LocalDate
import java.util.Date

data class CalendarEvent(
    val programId: Int,
    val workoutId: Int,
    val programName: String?,
    val workoutName: String?,
    val exerciseCount: Int,
    val workoutTime: Int,
    val energyExpenditure: Int,
    val status: WorkoutStatus,
    val workoutDate: Date
) {
    /**
     * Computed once when the event is built; being outside the constructor, it is left out of
     * equals and hashCode.
     */
    val date: LocalDate = workoutDate.toLocalDate2()
}
