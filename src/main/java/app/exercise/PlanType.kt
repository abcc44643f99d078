/*
 * Plan kinds, workout or diet, as sent by the server; safeValueOf returns UNKNOWN__ for any other
 * string, so a new kind does not break decoding.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class PlanType(override val rawValue: String) : EnumValue {
  WORKOUT(rawValue = "workout"),
  DIET(rawValue = "diet"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PlanType {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
