/*
 * Height input made of an integer value and its unit, written to GraphQL variables with the value
 * sent as a custom scalar.
 */
package app.exercise

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class UserMeasurementHeightInput(
  val `value`: Int,
  val unit: HeightUnit
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // writeCustom hands the number to the adapter for the Integer-mapped scalar, and the unit
      // goes out as its rawValue, so CM becomes "cm".
      writer.writeCustom("value", CustomScalarType.USERMEASUREMENTHEIGHTVALUETYPE, this@UserMeasurementHeightInput.`value`)
      writer.writeString("unit", this@UserMeasurementHeightInput.unit.rawValue)
    }
  }
}
