/*
 * Value holder for a finished workout: completed count, energy expenditure and duration in
 * seconds.
 */
package app.workout3

data class WorkoutCompletedSummary(
    val completedCount: Int,
    val energyExpenditure: Int,
    val realLengthInSeconds: Int
)
