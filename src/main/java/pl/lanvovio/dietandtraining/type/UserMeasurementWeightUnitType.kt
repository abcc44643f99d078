/*
 * Maps the server's weight-unit strings to enum constants, with UNKNOWN__ as the catch-all for
 * values not listed here.
 */
package pl.lanvovio.dietandtraining.type

import com.apollographql.apollo.api.EnumValue

enum class UserMeasurementWeightUnitType(override val rawValue: String) : EnumValue {
 KG("kg"),
 LB("lb"),
 UNKNOWN__("UNKNOWN__");

 companion object {
  // Unrecognized raw values map to UNKNOWN__.
  fun fromRawValue(rawValue: String): UserMeasurementWeightUnitType =
   values().find { it.rawValue == rawValue } ?: UNKNOWN__
 }
}
