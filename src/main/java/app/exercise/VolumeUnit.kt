/*
 * Volume units in millilitres and ounces, keyed by server string; safeValueOf maps anything else,
 * such as "l", to UNKNOWN__.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class VolumeUnit(override val rawValue: String) : EnumValue {
  ML(rawValue = "ml"),
  OZ(rawValue = "oz"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): VolumeUnit {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
