/*
 * Tile styles named by their server strings; safeValueOf scans every constant and returns
 * UNKNOWN__ when none matches.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class TileType(override val rawValue: String) : EnumValue {
  DARK_TILE(rawValue = "dark_tile"),
  NORMAL(rawValue = "normal"),
  SPECIAL(rawValue = "special"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): TileType {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
