/*
 * Lists the six states a calendar day's workout can show.
 */
package app.calendar

enum class WorkoutStatus {
    WORKOUT_PLANNED, WORKOUT_NOT_COMPLETED, WORKOUT_COMPLETED, RESTING_DAY, NO_WORKOUT_PLANNED, NO_ACCESS
}
