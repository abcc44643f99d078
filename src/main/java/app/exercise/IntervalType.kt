/*
 * Tells exercise intervals apart from breaks, keyed by lowercase server strings.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class IntervalType(override val rawValue: String) : EnumValue {
  EXERCISE(rawValue = "exercise"),
  BREAK(rawValue = "break"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * A string that matches no constant yields UNKNOWN__ instead of an exception.
     */
    fun safeValueOf(rawValue: String): IntervalType {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
