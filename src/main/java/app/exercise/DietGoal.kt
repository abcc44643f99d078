/*
 * Enumerates diet goals by their server strings, and safeValueOf maps any unlisted string to
 * UNKNOWN__.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class DietGoal(override val rawValue: String) : EnumValue {
  SLIMMING(rawValue = "slimming"),
  STABILIZATION(rawValue = "stabilization"),
  PUT_ON_WEIGHT(rawValue = "put_on_weight"),
  GAIN_MUSCLE_MASS(rawValue = "gain_muscle_mass"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * For example, "gain_muscle_mass" yields GAIN_MUSCLE_MASS, and an unknown string yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DietGoal {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
