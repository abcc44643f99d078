/*
 * Two display sizes plus UNKNOWN__; safeValueOf decodes a server string by exact rawValue match,
 * so "large" gives LARGE and anything else gives UNKNOWN__.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class DisplaySize(override val rawValue: String) : EnumValue {
  NORMAL(rawValue = "normal"),
  LARGE(rawValue = "large"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DisplaySize {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
