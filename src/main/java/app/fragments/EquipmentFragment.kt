/*
 * Holds the five required fields of the Equipment GraphQL fragment and converts them to and from
 * Apollo's response format. map reads each field through the shared RESPONSE_FIELDS array, and
 * marshaller writes them back by the same indexes, so both directions depend on that array's
 * order.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class EquipmentFragment(
  val __typename: String,
  val id: Int,
  val name: String,
  val icon: String,
  val thumbnail: String
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeString(RESPONSE_FIELDS[3], icon)
      it.writeString(RESPONSE_FIELDS[4], thumbnail)
    }
  }

  companion object {
    /**
     * The index of each entry is how map and marshaller find a field, so reordering this array
     * changes which value each index reads and writes.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("icon", "icon", null, false, null),
      ResponseField.forString("thumbnail", "thumbnail", null, false, null)
    )

    private const val FRAGMENT_DEFINITION: String = """fragment EquipmentFragment on Equipment {
  __typename
  id
  name
  icon
  thumbnail
}"""

    /**
     * Each !! throws a NullPointerException if the response has no value for that field, because
     * every field here is declared non-optional.
     */
    fun map(reader: ResponseReader): EquipmentFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      val icon = reader.readString(RESPONSE_FIELDS[3])!!
      val thumbnail = reader.readString(RESPONSE_FIELDS[4])!!
      return EquipmentFragment(__typename, id, name, icon, thumbnail)
    }
  }
}
