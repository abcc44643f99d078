/*
 * Serializable list of workout dates and their statuses; empty provides a shared instance with no
 * entries.
 */
package app.timeline2

import app.calendar.WorkoutStatus
import java.io.Serializable
import java.time.LocalDate

data class Timeline(
    val timeline: List<TimelineEntry>
) : Serializable {

    fun hasEntries(): Boolean = timeline.isNotEmpty()

    data class TimelineEntry(
        val workoutDate: LocalDate,
        val status: WorkoutStatus,
    )

    companion object {
        val empty = Timeline(emptyList())
    }
}
