/*
 * Activity levels exchanged with a GraphQL API, each constant carrying the server's exact
 * uppercase string, with UNKNOWN__ for unrecognised values.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class ActivityLevel(override val rawValue: String) : EnumValue {
  ACTIVITY_LEVEL_NONE(rawValue = "ACTIVITY_LEVEL_NONE"),
  ACTIVITY_LEVEL_LOW(rawValue = "ACTIVITY_LEVEL_LOW"),
  ACTIVITY_LEVEL_MEDIUM(rawValue = "ACTIVITY_LEVEL_MEDIUM"),
  ACTIVITY_LEVEL_HIGH(rawValue = "ACTIVITY_LEVEL_HIGH"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  /**
   * The companion is empty, so this enum has no safeValueOf lookup.
   */
  companion object
}
