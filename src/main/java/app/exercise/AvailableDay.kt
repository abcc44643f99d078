/*
 * Input object pairing a weekday with a time string, which its marshaller writes into GraphQL
 * variables.
 */
package app.exercise

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class AvailableDay(
  val day: Weekday,
  val time: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // The weekday goes over the wire as its rawValue string, and time is written as given, with
      // no parsing.
      writer.writeString("day", this@AvailableDay.day.rawValue)
      writer.writeString("time", this@AvailableDay.time)
    }
  }
}
