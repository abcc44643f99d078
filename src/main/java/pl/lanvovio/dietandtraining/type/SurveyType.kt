/*
 * Wraps an optional survey name as a GraphQL input. The marshaller writes the name key only when
 * the Input was defined, and equality, hashing and the text form all rest on that single Input.
 */
package pl.lanvovio.dietandtraining.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class SurveyType(
 val name: Input<String> = Input.absent()
) : InputType {
 override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
   if (name.defined) {
    writer.writeString("name", name.value)
   }
  }
 }

 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is SurveyType) return false
  if (name != other.name) return false
  return true
 }

 override fun hashCode(): Int {
  var result = name.hashCode()
  return result
 }

 override fun toString(): String {
  return "SurveyType(name=$name)"
 }
}
