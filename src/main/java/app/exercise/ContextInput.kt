/*
 * Optional key/value input object whose fields are each an Apollo Input that may be absent; the
 * marshaller writes only the fields that are defined.
 */
package app.exercise

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class ContextInput(
  val key: Input<String> = Input.absent(),
  val `value`: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Absent fields are left out of the payload entirely, so ContextInput() writes no fields at
      // all instead of writing nulls.
      if (this@ContextInput.key.defined) {
        writer.writeString("key", this@ContextInput.key.value)
      }
      if (this@ContextInput.value.defined) {
        writer.writeString("value", this@ContextInput.value.value)
      }
    }
  }
}
