/*
 * Models a hydration day from a GraphQL response: a goal, a current value and a list of portions,
 * each with a unit and an amount. Every class reads itself from a ResponseReader through its
 * companion invoke and writes itself back through marshaller. Both address fields by index into
 * the same RESPONSE_FIELDS array, so the array order, the reads and the writes must stay aligned.
 * Nested objects are read and written by their own nested class's invoke and marshaller.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.exercise.VolumeUnit

/**
 * goal and value are required and read with !!, while portions may be null as a whole and may also
 * hold null entries.
 */
data class HydrationDayDetails(
    val __typename: String,
    val goal: Goal,
    val value: Value,
    val portions: List<Portion?>?
) {
    /**
     * Goal, Value and Value1 have the same three fields and identical read and write code; unit is
     * null when the response carries no unit string.
     */
    data class Goal(
        val __typename: String,
        val unit: VolumeUnit?,
        val value: Double?
    ) {
        /**
         * Writes fields in the same index order as RESPONSE_FIELDS; the enum goes out as its
         * rawValue string, so a null unit is written as null.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], unit?.rawValue)
            writer.writeDouble(RESPONSE_FIELDS[2], value)
        }

        companion object {
            /**
             * In each ResponseField factory the fourth argument marks the field optional:
             * __typename is required, while unit and value may be null.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("unit", "unit", null, true, null),
                ResponseField.forDouble("value", "value", null, true, null)
            )

            /**
             * A missing __typename throws NullPointerException through !!; unit is read as a plain
             * string and mapped to VolumeUnit with safeValueOf.
             */
            operator fun invoke(reader: ResponseReader) = Goal(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                unit = reader.readString(RESPONSE_FIELDS[1])?.let { VolumeUnit.safeValueOf(it) },
                value = reader.readDouble(RESPONSE_FIELDS[2])
            )
        }
    }

    /**
     * Same shape as Goal; holds the day's current amount, read from the fragment's value field.
     */
    data class Value(
        val __typename: String,
        val unit: VolumeUnit?,
        val value: Double?
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], unit?.rawValue)
            writer.writeDouble(RESPONSE_FIELDS[2], value)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("unit", "unit", null, true, null),
                ResponseField.forDouble("value", "value", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = Value(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                unit = reader.readString(RESPONSE_FIELDS[1])?.let { VolumeUnit.safeValueOf(it) },
                value = reader.readDouble(RESPONSE_FIELDS[2])
            )
        }
    }

    /**
     * Same shape as Goal, used as the amount inside a Portion.
     */
    data class Value1(
        val __typename: String,
        val unit: VolumeUnit?,
        val value: Double?
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], unit?.rawValue)
            writer.writeDouble(RESPONSE_FIELDS[2], value)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("unit", "unit", null, true, null),
                ResponseField.forDouble("value", "value", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = Value1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                unit = reader.readString(RESPONSE_FIELDS[1])?.let { VolumeUnit.safeValueOf(it) },
                value = reader.readDouble(RESPONSE_FIELDS[2])
            )
        }
    }

    /**
     * One portion entry; id and value are required, so a response missing either fails in invoke
     * instead of producing a partial Portion.
     */
    data class Portion(
        val __typename: String,
        val id: Int,
        val value: Value1
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            // The nested Value1 is written by its own marshaller inside this object's writer.
            writer.writeObject(RESPONSE_FIELDS[2], value.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forObject("value", "value", null, false, null)
            )

            operator fun invoke(reader: ResponseReader) = Portion(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!,
                value = reader.readObject(RESPONSE_FIELDS[2]) { Value1(it) }!!
            )
        }
    }

    /**
     * Writes the top-level fields in RESPONSE_FIELDS order, handing goal and value to their own
     * marshallers.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], goal.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], value.marshaller())
        // Because of the safe call, a null list writes no items from this lambda, and each null
        // entry is written as a null object.
        writer.writeList(RESPONSE_FIELDS[3], portions) { portions, listItemWriter ->
            portions?.forEach { portion ->
                listItemWriter.writeObject(portion?.marshaller())
            }
        }
    }

    companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("goal", "goal", null, false, null),
            ResponseField.forObject("value", "value", null, false, null),
            ResponseField.forList("portions", "portions", null, true, null)
        )

        /**
         * GraphQL text of the fragment; its selections mirror the RESPONSE_FIELDS arrays of this
         * class and its nested classes, and a mismatch would leave reads without their fields.
         */
        val FRAGMENT_DEFINITION: String =
            """fragment HydrationDayDetails on UserHydrationDay {
            |  __typename
            |  goal {
            |    __typename
            |    unit
            |    value
            |  }
            |  value {
            |    __typename
            |    unit
            |    value
            |  }
            |  portions {
            |    __typename
            |    id
            |    value {
            |      __typename
            |      unit
            |      value
            |    }
            |  }
            |}""".trimMargin()

        /**
         * Inside readList the lambda's reader is the per-item reader, which reads each portion as
         * an object and builds it with Portion.invoke.
         */
        operator fun invoke(reader: ResponseReader) = HydrationDayDetails(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            goal = reader.readObject(RESPONSE_FIELDS[1]) { Goal(it) }!!,
            value = reader.readObject(RESPONSE_FIELDS[2]) { Value(it) }!!,
            portions = reader.readList(RESPONSE_FIELDS[3]) { reader ->
                reader.readObject { portion ->
                    Portion(portion)
                }
            }
        )
    }
}
