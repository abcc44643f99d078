/*
 * Easy, medium and hard difficulty values with lowercase wire strings; safeValueOf falls back to
 * UNKNOWN__ when the server sends anything else.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class DifficultyLevel(override val rawValue: String) : EnumValue {
  EASY(rawValue = "easy"),
  MEDIUM(rawValue = "medium"),
  HARD(rawValue = "hard"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DifficultyLevel {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
