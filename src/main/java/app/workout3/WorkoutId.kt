/*
 * Nullable id and date pair; data-class equality compares both fields.
 */
package app.workout3

data class WorkoutId(val id: Int?, val date: String?)
