package app.exercise

import com.apollographql.apollo.api.EnumType

/**
 * Wire strings are lowercase, so look up by rawValue, not valueOf.
 */
enum class HeightUnit(override val rawValue: String) : EnumType {
  CM(rawValue = "cm"),
  IN(rawValue = "in"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
