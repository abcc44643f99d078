/*
 * Workout difficulty using the same three wire strings as DifficultyLevel, decoded by safeValueOf
 * with UNKNOWN__ as the fallback.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class WorkoutDifficulty(override val rawValue: String) : EnumValue {
  EASY(rawValue = "easy"),
  MEDIUM(rawValue = "medium"),
  HARD(rawValue = "hard"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): WorkoutDifficulty {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
