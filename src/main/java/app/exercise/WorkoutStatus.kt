/*
 * Workout day statuses whose wire strings are uppercase and equal to the constant names;
 * safeValueOf decodes them by case-sensitive exact match.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class WorkoutStatus(override val rawValue: String) : EnumValue {
  WORKOUT_COMPLETED(rawValue = "WORKOUT_COMPLETED"),
  WORKOUT_NOT_COMPLETED(rawValue = "WORKOUT_NOT_COMPLETED"),
  WORKOUT_PLANNED(rawValue = "WORKOUT_PLANNED"),
  RESTING_DAY(rawValue = "RESTING_DAY"),
  NO_WORKOUT_PLANNED(rawValue = "NO_WORKOUT_PLANNED"),
  NO_ACCESS(rawValue = "NO_ACCESS"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * A lowercase "workout_completed" does not match and returns UNKNOWN__; only
     * "WORKOUT_COMPLETED" yields WORKOUT_COMPLETED.
     */
    fun safeValueOf(rawValue: String): WorkoutStatus {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
