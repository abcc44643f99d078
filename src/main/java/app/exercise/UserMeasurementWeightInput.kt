/*
 * Weight input pairing a Double value with a unit type from another package, written as a custom
 * scalar and a string.
 */
package app.exercise

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType

data class UserMeasurementWeightInput(
  val `value`: Double,
  val unit: UserMeasurementWeightUnitType
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // The value goes through the Double-mapped custom scalar, and the unit is written as its
      // rawValue string.
      writer.writeCustom("value", CustomScalarType.USERMEASUREMENTWEIGHTVALUETYPE, this@UserMeasurementWeightInput.`value`)
      writer.writeString("unit", this@UserMeasurementWeightInput.unit.rawValue)
    }
  }
}
