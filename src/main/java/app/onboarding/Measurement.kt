/*
 * Holds a height or weight answer given in metric or imperial parts, any of which may still be
 * null. Both subclasses are Serializable value holders with hand-written equality over all their
 * fields, and toString prints the metric form whenever the metric field is set.
 */
package app.onboarding

import app.exercise.HeightUnit
import java.io.Serializable
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType

sealed class Measurement : Serializable {

  class HeightMeasurement(
    var centimeters: Int?,
    var feet: Int?,
    var inches: Float?,
    var unit: HeightUnit
  ) : Measurement() {

    /**
     * Ignores centimeters; missing parts count as 0, so 5 ft with null inches gives 60.0 and an
     * all-null height gives 0.
     */
    val totalInches: Float
      get() = (inches ?: 0f) + (feet ?: 0) * 12

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HeightMeasurement) return false

      if (centimeters != other.centimeters) return false
      if (feet != other.feet) return false
      if (inches != other.inches) return false
      if (unit != other.unit) return false

      return true
    }

    override fun hashCode(): Int {
      var result = centimeters?.hashCode() ?: 0
      result = 31 * result + (feet?.hashCode() ?: 0)
      result = 31 * result + (inches?.hashCode() ?: 0)
      result = 31 * result + unit.hashCode()
      return result
    }

    override fun toString(): String {
      // Prints feet and inches whenever centimeters is null, so an unset height prints "null ft
      // null in".
      return if (centimeters == null) "$feet ft $inches in" else "$centimeters cm"
    }
  }

  class WeightMeasurement(
    var kilograms: Float?,
    var pounds: Float?,
    var unit: UserMeasurementWeightUnitType
  ) : Measurement() {

    /**
     * Reads kilograms only for KG and pounds for every other unit; the result is null when the
     * chosen field is unset.
     */
    val preferredWeight: Float?
      get() = if (unit == UserMeasurementWeightUnitType.KG) kilograms else pounds

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WeightMeasurement) return false

      if (kilograms != other.kilograms) return false
      if (pounds != other.pounds) return false
      if (unit != other.unit) return false

      return true
    }

    override fun hashCode(): Int {
      var result = kilograms?.hashCode() ?: 0
      result = 31 * result + (pounds?.hashCode() ?: 0)
      result = 31 * result + unit.hashCode()
      return result
    }

    override fun toString(): String {
      // A null kilograms value prints pounds, whatever type says.
      return if (kilograms == null) "$pounds lb" else "$kilograms kg"
    }
  }
}
