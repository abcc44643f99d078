/*
 * Apollo model of a program tag fragment with its list of key-value options. As in the other
 * models here, RESPONSE_FIELDS fixes an index per property that marshaller() writes and
 * invoke(reader) reads; FRAGMENT_DEFINITION holds the query text for the same fields. The first
 * five fields are required and read with !!, so a tag lacking name, id, identifier or position
 * throws during parsing.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The fragment TagFragment on ProgramTag, as spread into ProgramFragment's tags.
 */
data class TagFragment(
    val __typename: String,
    val name: String,
    val id: Int,
    val identifier: String,
    val position: Int,
    val icon: String?,
    val backgroundColor: String?,
    val options: List<Option?>?
) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        writer.writeString(RESPONSE_FIELDS[3], identifier)
        writer.writeInt(RESPONSE_FIELDS[4], position)
        writer.writeString(RESPONSE_FIELDS[5], icon)
        writer.writeString(RESPONSE_FIELDS[6], backgroundColor)
        // items?.forEach tolerates a null list; each null item passes null to writeObject, keeping
        // its slot in the list.
        writer.writeList(RESPONSE_FIELDS[7], options) { items, listItemWriter ->
            items?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    companion object {
        /**
         * Index order here matches the property order of the data class; the optional flag is true
         * only for icon, backgroundColor and options.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("identifier", "identifier", null, false, null),
            ResponseField.forInt("position", "position", null, false, null),
            ResponseField.forString("icon", "icon", null, true, null),
            ResponseField.forString("backgroundColor", "backgroundColor", null, true, null),
            ResponseField.forList("options", "options", null, true, null)
        )

        /**
         * trimMargin drops everything up to each leading '|', so the text keeps the nesting
         * indentation written after the bars.
         */
        val FRAGMENT_DEFINITION: String =
            """fragment TagFragment on ProgramTag {
            |  __typename
            |  name
            |  id
            |  identifier
            |  position
            |  icon
            |  backgroundColor
            |  options {
            |    __typename
            |    key
            |    value
            |  }
            |}""".trimMargin()

        /**
         * options is read item by item through Option's invoke; the list itself, and any item in
         * it, may be null.
         */
        operator fun invoke(reader: ResponseReader) = TagFragment(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            name = reader.readString(RESPONSE_FIELDS[1])!!,
            id = reader.readInt(RESPONSE_FIELDS[2])!!,
            identifier = reader.readString(RESPONSE_FIELDS[3])!!,
            position = reader.readInt(RESPONSE_FIELDS[4])!!,
            icon = reader.readString(RESPONSE_FIELDS[5]),
            backgroundColor = reader.readString(RESPONSE_FIELDS[6]),
            options = reader.readList(RESPONSE_FIELDS[7]) { item ->
                item.readObject<Option> { Option(it) }
            }
        )
    }

    /**
     * One option of a tag: key is required, value may be null.
     */
    data class Option(
        val __typename: String,
        val key: String,
        val value: String?
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], key)
            writer.writeString(RESPONSE_FIELDS[2], value)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("key", "key", null, false, null),
                ResponseField.forString("value", "value", null, true, null)
            )

            /**
             * A null key throws NullPointerException, as with the required tag fields.
             */
            operator fun invoke(reader: ResponseReader) = Option(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                key = reader.readString(RESPONSE_FIELDS[1])!!,
                value = reader.readString(RESPONSE_FIELDS[2])
            )
        }
    }
}
