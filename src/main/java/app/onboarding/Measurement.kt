package app.onboarding

import app.exercise.HeightUnit
import java.io.Serializable
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType

sealed class Measurement : Serializable {

  class HeightMeasurement(
    var centimeters: Int?,
    var feet: Int?,
    var inch: Float?,
    var type: HeightUnit
  ) : Measurement() {

    /**
     * Centimeters are ignored and a missing part counts as zero, e.g. 5 ft 7.5 in gives 60 + 7.5 =
     * 67.5.
     */
    val totalInches: Float
      get() = (inch ?: 0f) + (feet ?: 0) * 12

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HeightMeasurement) return false

      if (centimeters != other.centimeters) return false
      if (feet != other.feet) return false
      if (inch != other.inch) return false
      if (type != other.type) return false

      return true
    }

    override fun hashCode(): Int {
      var result = centimeters?.hashCode() ?: 0
      result = 31 * result + (feet?.hashCode() ?: 0)
      result = 31 * result + (inch?.hashCode() ?: 0)
      result = 31 * result + type.hashCode()
      return result
    }

    override fun toString(): String {
      // A null centimeters value prints the imperial form, whatever type says.
      return if (centimeters == null) "$feet ft $inch in" else "$centimeters cm"
    }
  }

  class WeightMeasurement(
    var kilogram: Float?,
    var pound: Float?,
    var type: UserMeasurementWeightUnitType
  ) : Measurement() {

    /**
     * Reads only the field matching type, so this is null if that field is unset even when the
     * other holds a value.
     */
    val preferredWeight: Float?
      get() = if (type == UserMeasurementWeightUnitType.KG) kilogram else pound

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WeightMeasurement) return false

      if (kilogram != other.kilogram) return false
      if (pound != other.pound) return false
      if (type != other.type) return false

      return true
    }

    override fun hashCode(): Int {
      var result = kilogram?.hashCode() ?: 0
      result = 31 * result + (pound?.hashCode() ?: 0)
      result = 31 * result + type.hashCode()
      return result
    }

    override fun toString(): String {
      // A null kilogram value prints pounds, whatever type says.
      return if (kilogram == null) "$pound lb" else "$kilogram kg"
    }
  }
}
