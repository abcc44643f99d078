/*
 * Holds the ProgramFilter GraphQL fragment and converts it to and from Apollo's response format,
 * with map reading and marshaller writing fields by index into the shared RESPONSE_FIELDS array.
 * Only group may be null.
 */
package app.fragments

import app.exercise.TrainingCategory
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class FilterFragment(
  val __typename: String,
  val id: Int,
  val name: String,
  val group: TrainingCategory?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeString(RESPONSE_FIELDS[3], group?.rawValue)
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forEnum("group", "group", null, true, null)
    )

    private const val FRAGMENT_DEFINITION: String = """fragment FilterFragment on ProgramFilter {
  __typename
  id
  name
  group
}"""

    fun map(reader: ResponseReader): FilterFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      // The enum arrives as a raw string and goes through TrainingCategory.fromRawValue, and
      // marshaller writes rawValue back, so a null group stays null both ways.
      val group = reader.readString(RESPONSE_FIELDS[3])?.let { it -> TrainingCategory.fromRawValue(it) }
      return FilterFragment(__typename, id, name, group)
    }
  }
}
