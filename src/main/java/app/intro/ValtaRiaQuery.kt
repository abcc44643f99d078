/*
 * Defines a GraphQL query without variables that fetches the current user's setting list and one
 * page of cycles, then turns the JSON response into a tree of immutable data classes. Each parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper and so Data.map.
 * Data.map calls Me.map, which calls ValtaRia.map, which calls Setting.map and Cycles.map, and
 * Cycles.map calls Row.map. Each class keeps a private FIELDS array, and both its map and its
 * marshaller index into that array. A change to QUERY_DOCUMENT therefore needs matching changes to
 * FIELDS, map and marshaller in the affected class.
 */
package app.intro

import app.exercise.CustomScalarType
import app.exercise.FitnessRating
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Data is both the raw result type and the wrapped result type, so wrapData passes its argument
 * through unchanged.
 */
class ValtaRiaQuery : Query<ValtaRiaQuery.Data, ValtaRiaQuery.Data, Operation.Variables> {
    /**
     * The short overloads pass autoPersistQueries false and withQueryDocument true, so the request
     * carries the full minified document rather than relying on the server already knowing it.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<ValtaRiaQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * All parse paths arrive here and hand this operation to the library parser, which builds the
     * result through responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ValtaRiaQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<ValtaRiaQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The ByteString is copied into a fresh okio Buffer so it can be read as a BufferedSource by
     * the overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ValtaRiaQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)


    /**
     * This is a fixed constant and is not computed from QUERY_DOCUMENT at runtime, so editing the
     * document text leaves this value unchanged.
     */
    override fun operationId(): String {
        return "54e567bf7fe761875e7d884ad322e9bb1989f719a0cd306b896c21b0f7e22272"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The other composeRequestBody overloads delegate here, and this one leaves all request-body
     * building to the library composer.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The cycles arguments are literals inside QUERY_DOCUMENT, so the page number and page size
     * cannot be changed per call.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // This is the entry point of the mapping chain: the reader is positioned on the response's
        // data object.
        return ResponseFieldMapper { responseReader -> Data.map(responseReader) }
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The root of the result, where me may be null because its field entry is marked optional.
     */
    data class Data(
        val me: Me?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // A null me is written as a null object, so marshalling mirrors what map accepted.
            return ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], me?.marshaller()) }
        }

        companion object {

            /**
             * The forObject arguments are response name, field name, arguments (none), optional
             * flag (true) and conditions (none).
             */
            private val FIELDS = arrayOf(ResponseField.forObject("me", "me", null, true, null))

            fun map(reader: ResponseReader): Data {
                // The lambda runs only when the field holds an object; a null field leaves me null
                // without calling Me.map.
                val me = reader.readObject<Me>(FIELDS[0]) { reader -> Me.map(reader) }
                return Data(me)
            }
        }
    }

    /**
     * Me holds the optional valtaRia object beneath the current user.
     */
    data class Me(
        val __typename: String,
        val valtaRia: ValtaRia?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], valtaRia?.marshaller())
            }
        }

        companion object {

            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("valtaRia", "valtaRia", null, true, null))

            fun map(reader: ResponseReader): Me {
                // If __typename is absent, the !! throws a NullPointerException, and that aborts
                // the whole parse rather than yielding a partial Me.
                val __typename = reader.readString(FIELDS[0])!!
                val valtaRia = reader.readObject<ValtaRia>(FIELDS[1]) { reader -> ValtaRia.map(reader) }
                return Me(__typename, valtaRia)
            }
        }
    }

    /**
     * ValtaRia groups a nullable list of settings with the cycles page, and both the list and its
     * items may be null.
     */
    data class ValtaRia(
        val __typename: String,
        val setting: List<Setting?>?,
        val cycles: Cycles?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // Null list items are written as null objects, so positions are kept; a list [s1,
                // null] writes two entries, the second one null.
                writer.writeList(FIELDS[1], setting) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
                writer.writeObject(FIELDS[2], cycles?.marshaller())
            }
        }

        companion object {

            /**
             * The cycles entry carries its arguments as a string map that mirrors the literals
             * onlyActive true, page 1, perPage 10 in QUERY_DOCUMENT.
             */
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("setting", "setting", null, true, null),
                ResponseField.forObject("cycles", "cycles",
                    mapOf(
                        "onlyActive" to "true",
                        "page" to "1",
                        "perPage" to "10"
                    ), true, null))

            fun map(reader: ResponseReader): ValtaRia {
                val __typename = reader.readString(FIELDS[0])!!
                // Each list element is read as an object, and an element that is null in the JSON
                // stays null in the list.
                val setting = reader.readList<Setting>(FIELDS[1]) { reader -> reader.readObject { reader -> Setting.map(reader) } }
                val cycles = reader.readObject<Cycles>(FIELDS[2]) { reader -> Cycles.map(reader) }
                return ValtaRia(__typename, setting, cycles)
            }
        }
    }

    /**
     * Cycles is one page of cycle rows plus a nullable rowsTotal reported beside the rows.
     */
    data class Cycles(
        val __typename: String,
        val rows: List<Row?>?,
        val rowsTotal: Int?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeList(FIELDS[1], rows) { value, listItemWriter ->
                    value?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
                // rowsTotal is read separately from rows and is not computed from the list size.
                writer.writeInt(FIELDS[2], rowsTotal)
            }
        }

        companion object {

            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("rows", "rows", null, true, null), ResponseField.forInt("rowsTotal", "rowsTotal", null, true, null))

            fun map(reader: ResponseReader): Cycles {
                val __typename = reader.readString(FIELDS[0])!!
                val rows = reader.readList<Row>(FIELDS[1]) { reader -> reader.readObject { reader -> Row.map(reader) } }
                val rowsTotal = reader.readInt(FIELDS[2])
                return Cycles(__typename, rows, rowsTotal)
            }
        }
    }

    /**
     * Row's non-null properties are exactly the fields whose FIELDS entry has the optional flag
     * set to false, and map enforces these with !!.
     */
    data class Row(
        val __typename: String,
        val identifier: String,
        val deviceId: String?,
        val fastingHours: Int,
        val startedAt: DateWrapper,
        val fastingPlannedTo: DateWrapper?,
        val eatingPlannedTo: DateWrapper?,
        val fastingFinishedAt: DateWrapper?,
        val eatingFinishedAt: DateWrapper?,
        val isAutostarted: Boolean,
        val userFeeling: FitnessRating?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], identifier)
                writer.writeString(FIELDS[2], deviceId)
                writer.writeInt(FIELDS[3], fastingHours)
                // FIELDS is an array of ResponseField, so the date entries must be downcast;
                // indices 4 to 8 must stay the forCustomType entries, otherwise this cast throws
                // ClassCastException.
                writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, startedAt)
                writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, fastingPlannedTo)
                writer.writeCustom(FIELDS[6] as ResponseField.CustomTypeField, eatingPlannedTo)
                writer.writeCustom(FIELDS[7] as ResponseField.CustomTypeField, fastingFinishedAt)
                writer.writeCustom(FIELDS[8] as ResponseField.CustomTypeField, eatingFinishedAt)
                writer.writeBoolean(FIELDS[9], isAutostarted)
                // The enum is sent as its raw string, and a null userFeeling is written as null.
                writer.writeString(FIELDS[10], userFeeling?.rawValue)
            }
        }

        companion object {

            /**
             * The five UTCDATETIME fields are read through whatever adapter the ScalarTypeAdapters
             * passed to parse maps that scalar to.
             */
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("identifier", "identifier", null, false, null),
                ResponseField.forString("deviceId", "deviceId", null, true, null),
                ResponseField.forInt("fastingHours", "fastingHours", null, false, null),
                ResponseField.forCustomType("startedAt", "startedAt", null, false, CustomScalarType.UTCDATETIME, null),
                ResponseField.forCustomType("fastingPlannedTo", "fastingPlannedTo", null, true, CustomScalarType.UTCDATETIME, null),
                ResponseField.forCustomType("eatingPlannedTo", "eatingPlannedTo", null, true, CustomScalarType.UTCDATETIME, null),
                ResponseField.forCustomType("fastingFinishedAt", "fastingFinishedAt", null, true, CustomScalarType.UTCDATETIME, null),
                ResponseField.forCustomType("eatingFinishedAt", "eatingFinishedAt", null, true, CustomScalarType.UTCDATETIME, null),
                ResponseField.forBoolean("isAutostarted", "isAutostarted", null, false, null),
                ResponseField.forEnum("userFeeling", "userFeeling", null, true, null))

            fun map(reader: ResponseReader): Row {
                val __typename = reader.readString(FIELDS[0])!!
                val identifier = reader.readString(FIELDS[1])!!
                val deviceId = reader.readString(FIELDS[2])
                // readInt returns a nullable Int, and !! turns a missing fastingHours into a parse
                // failure rather than a default of 0.
                val fastingHours = reader.readInt(FIELDS[3])!!
                val startedAt = reader.readCustomType<DateWrapper>(FIELDS[4] as ResponseField.CustomTypeField)!!
                val fastingPlannedTo = reader.readCustomType<DateWrapper>(FIELDS[5] as ResponseField.CustomTypeField)
                val eatingPlannedTo = reader.readCustomType<DateWrapper>(FIELDS[6] as ResponseField.CustomTypeField)
                val fastingFinishedAt = reader.readCustomType<DateWrapper>(FIELDS[7] as ResponseField.CustomTypeField)
                val eatingFinishedAt = reader.readCustomType<DateWrapper>(FIELDS[8] as ResponseField.CustomTypeField)
                // A missing isAutostarted likewise throws here instead of defaulting to false.
                val isAutostarted = reader.readBoolean(FIELDS[9])!!
                // A null enum value stays null without calling fromRawValue. The marshaller writes
                // rawValue back, so a round trip keeps the server's string form.
                val userFeeling = reader.readString(FIELDS[10])?.let { FitnessRating.fromRawValue(it) }
                return Row(__typename,
                    identifier,
                    deviceId,
                    fastingHours,
                    startedAt,
                    fastingPlannedTo,
                    eatingPlannedTo,
                    fastingFinishedAt,
                    eatingFinishedAt,
                    isAutostarted,
                    userFeeling)
            }
        }
    }

    /**
     * Setting is a parameter and value pair in which both strings may be null, and the values are
     * kept as raw strings with no typing.
     */
    data class Setting(
        val __typename: String,
        val parameter: String?,
        val value: String?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], parameter)
                // The write order follows FIELDS, index 0 to 2, the same indices that map reads.
                writer.writeString(FIELDS[2], value)
            }
        }

        companion object {

            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("parameter", "parameter", null, true, null),
                ResponseField.forString("value", "value", null, true, null))

            fun map(reader: ResponseReader): Setting {
                val __typename = reader.readString(FIELDS[0])!!
                val parameter = reader.readString(FIELDS[1])
                val value = reader.readString(FIELDS[2])
                return Setting(__typename, parameter, value)
            }
        }
    }

    companion object {

        /**
         * The document is minified once, when the companion object is initialised, and the same
         * string is then returned by every queryDocument call.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetValtaRiaData {\n"
            + "  me {\n"
            + "    __typename\n"
            + "    valtaRia {\n"
            + "      __typename\n"
            + "      setting {\n"
            + "        __typename\n"
            + "        parameter\n"
            + "        value\n"
            + "      }\n"
            + "      cycles(onlyActive: true, page: 1, perPage: 10) {\n"
            + "        __typename\n"
            + "        rows {\n"
            + "          __typename\n"
            + "          identifier\n"
            + "          deviceId\n"
            + "          fastingHours\n"
            + "          startedAt\n"
            + "          fastingPlannedTo\n"
            + "          eatingPlannedTo\n"
            + "          fastingFinishedAt\n"
            + "          eatingFinishedAt\n"
            + "          isAutostarted\n"
            + "          userFeeling\n"
            + "        }\n"
            + "        rowsTotal\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}")

        /**
         * The name returned here matches the operation name written in QUERY_DOCUMENT, and it is
         * kept as one shared instance.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "GetValtaRiaData"
            }
        }
    }
}
