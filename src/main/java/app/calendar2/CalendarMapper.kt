/*
 * Converts GraphQL workouts-calendar entries into CalendarEvent models. It drops null entries and
 * fills defaults for fields that are missing.
 */
package app.calendar2

import app.calendar.CalendarEvent
import app.calendar.WorkoutStatus
import app.profile.CalendarEventsQuery

fun List<CalendarEventsQuery.WorkoutsCalendar?>?.toCalendarEvents(): List<CalendarEvent> {
    // A null list gives an empty list, and null elements are skipped, so the output can be shorter
    // than the input.
    return this?.filterNotNull()?.map { toCalendarEvent(it) } ?: emptyList()
}

private fun toCalendarEvent(workout: CalendarEventsQuery.WorkoutsCalendar): CalendarEvent {
    // A missing program or workout id becomes 0, and so do missing counts, times and energy. The
    // names stay nullable.
    val programId = workout.program?.id ?: 0
    val workoutId = workout.workout?.id ?: 0
    val programName = workout.program?.name
    val workoutName = workout.workout?.name
    val exerciseCount = workout.exerciseCount ?: 0
    val workoutTime = workout.workoutTime ?: 0
    val energyExpenditure = workout.energyExpenditure ?: 0
    // The status is matched against WorkoutStatus constant names without regard to case. A null
    // status, or a name that matches no constant, falls back to NO_WORKOUT_PLANNED.
    val workoutStatus = workout.status?.name?.let { statusName ->
        WorkoutStatus.values().firstOrNull { status ->
            status.name.equals(statusName, ignoreCase = true)
        }
    } ?: WorkoutStatus.NO_WORKOUT_PLANNED

    return CalendarEvent(
        programId = programId,
        workoutId = workoutId,
        programName = programName,
        workoutName = workoutName,
        exerciseCount = exerciseCount,
        workoutTime = workoutTime,
        energyExpenditure = energyExpenditure,
        status = workoutStatus,
        workoutDate = workout.workoutDate.date
    )
}
