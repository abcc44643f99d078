/*
 * Maps analytics event names to constants whose rawValue is the lowercase string sent to or read
 * from the GraphQL server.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class AnalyticsEventType(override val rawValue: String) : EnumValue {
  BEGINNING(rawValue = "beginning"),
  MOTIVATION(rawValue = "motivation"),
  WORKOUT_START(rawValue = "workout_start"),
  EXERCISE_START(rawValue = "exercise_start"),
  EXERCISE_END(rawValue = "exercise_end"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Scans every constant in order, so a string that does not match exactly, such as "Beginning",
     * yields UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): AnalyticsEventType {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
