package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 * Wire strings are lowercase, so look up by rawValue, not valueOf.
 */
enum class HeightUnit(override val rawValue: String) : EnumValue {
  CM(rawValue = "cm"),
  IN(rawValue = "in"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
