/*
 * Models an instructor from a GraphQL response with five required fields. The companion invoke
 * reads them from a ResponseReader and marshaller writes them back, both indexing the same
 * RESPONSE_FIELDS array.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class InstructorsFragment(
    val __typename: String,
    val id: Int,
    val name: String,
    val image: String,
    val position: Int
) {
    /**
     * Writes fields in RESPONSE_FIELDS index order; every value is non-null here, matching the
     * non-optional flags.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], image)
        writer.writeInt(RESPONSE_FIELDS[4], position)
    }

    companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forString("image", "image", null, false, null),
            ResponseField.forInt("position", "position", null, false, null)
        )

        /**
         * Fragment text whose selection order mirrors RESPONSE_FIELDS.
         */
        val FRAGMENT_DEFINITION: String =
            """fragment InstructorsFragment on ProgramInstructor {
            |  __typename
            |  id
            |  name
            |  image
            |  position
            |}""".trimMargin()

        /**
         * Every field uses !!, so any missing value throws NullPointerException and no partial
         * instructor is built.
         */
        operator fun invoke(reader: ResponseReader) = InstructorsFragment(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!,
            name = reader.readString(RESPONSE_FIELDS[2])!!,
            image = reader.readString(RESPONSE_FIELDS[3])!!,
            position = reader.readInt(RESPONSE_FIELDS[4])!!
        )
    }
}
