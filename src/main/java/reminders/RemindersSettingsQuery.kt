/*
 * Defines a GraphQL query with no variables that fetches the push reminder settings under me and
 * turns the response into nested immutable objects: Data holds me, Me holds pushSetting, and
 * PushSetting holds a list of AvailableTime. Parsing wraps a ByteString in a Buffer and hands it
 * to SimpleOperationResponseParser, which uses responseFieldMapper and then each class's companion
 * invoke to read fields in FIELDS order. Each marshaller writes the same fields back with the same
 * FIELDS entries, so QUERY_DOCUMENT, the FIELDS arrays and the constructors must stay in
 * agreement.
 */
package reminders

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class RemindersSettingsQuery() : Query<RemindersSettingsQuery.Data, RemindersSettingsQuery.Data, Operation.Variables> {
    /**
     * The short overloads pass false for autoPersistQueries and true for withQueryDocument, so the
     * composed body carries the full query text.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<RemindersSettingsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * Every parse overload ends here; the parser builds Data through this query's
     * responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<RemindersSettingsQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<RemindersSettingsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Copies the bytes into a new okio Buffer so that ByteString input goes through the
     * BufferedSource path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<RemindersSettingsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)


    /**
     * Data is both the response type and the wrapped type, so it is returned as is, including
     * null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The query declares no arguments, so the request sends the empty variables object.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = "09ba2f34ff2241f17188745788bd0ea014a2ef5ce068bc34c1288c549fdfa6ea"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The parser calls map for the response, and Data's companion invoke reads the me field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    /**
     * me is nullable because its ResponseField is optional, so a response with "me": null gives
     * Data(null).
     */
    class Data(val me: Me?): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null me passes a null marshaller, which writes the object field as absent or
                // null.
                writer.writeObject(FIELDS[0], me?.marshaller)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (me != other.me) return false

            return true
        }

        override fun hashCode(): Int {
            // A null me hashes to 0, matching equals, where two null values compare equal.
            return me?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(me=$me)"
        }

        companion object {
            /**
             * forObject takes the response name, the field name, no arguments, optional set to
             * true and no conditions.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // readObject runs the lambda with a nested reader only when the object is present;
                // otherwise me is null and the lambda is skipped.
                val me = reader.readObject(FIELDS[0]) { Me(it) }
                return Data(me)
            }
        }
    }

    class Me(val typename: String, val pushSetting: PushSetting?) {
        /**
         * A getter, so each access builds a new marshaller that reads the current field values.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], typename)
                    writer.writeObject(FIELDS[1], pushSetting?.marshaller)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Me) return false

            if (typename != other.typename) return false
            if (pushSetting != other.pushSetting) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Standard 31-multiplier combination; with pushSetting null the result is 31 times the
            // typename hash plus 0.
            result = 31 * result + (pushSetting?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Me(__typename=$typename, pushSetting=$pushSetting)"
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pushSetting", "pushSetting", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Me {
                // __typename is marked non-optional, so a missing value makes !! throw
                // NullPointerException instead of building a partial Me.
                val typename: String = reader.readString(FIELDS[0])!!
                val pushSetting = reader.readObject(FIELDS[1]) { PushSetting(it) }
                return Me(typename, pushSetting)
            }
        }
    }


    class PushSetting(val typename: String, val isEnabled: Boolean, val available: List<AvailableTime>?
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], typename)
                    writer.writeBoolean(FIELDS[1], isEnabled)
                    // The lambda gets the same list back; forEach on a nullable list writes no
                    // items when available is null.
                    writer.writeList(FIELDS[2], available, { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeObject(it.marshaller)
                        }
                    })
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PushSetting) return false

            if (typename != other.typename) return false
            if (isEnabled != other.isEnabled) return false
            if (available != other.available) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // The Boolean counts as 1 or 0, so two settings that differ only in isEnabled hash
            // differently.
            result = 31 * result + (if (isEnabled) 1 else 0)
            result = 31 * result + (available?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PushSetting(__typename=$typename, isEnabled=$isEnabled, available=$available)"
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isEnabled", "isEnabled", null, false, null),
                ResponseField.forList("available", "available", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PushSetting {
                val typename: String = reader.readString(FIELDS[0])!!
                // isEnabled is non-optional in FIELDS, so an absent value throws here.
                val isEnabled = reader.readBoolean(FIELDS[1])!!
                val available = reader.readList(FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { AvailableTime(it) }
                }?.map { it!! }
                return PushSetting(typename, isEnabled, available)
            }
        }


    }

    /**
     * One entry of the available list; day and time are optional strings and read as null when
     * absent, while typename is required.
     */
    class AvailableTime(
        val typename: String,
        val day: String?,
        val time: String?
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], typename)
                    writer.writeString(FIELDS[1], day)
                    writer.writeString(FIELDS[2], time)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AvailableTime) return false

            if (typename != other.typename) return false
            if (day != other.day) return false
            if (time != other.time) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (day?.hashCode() ?: 0)
            result = 31 * result + (time?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The printed prefix is Available, not the class name.
            return "Available(__typename=$typename, day=$day, time=$time)"
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("day", "day", null, true, null),
                ResponseField.forString("time", "time", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): AvailableTime {
                // Fields are read in FIELDS order: typename first, then day and time.
                val typename: String = reader.readString(FIELDS[0])!!
                val day = reader.readString(FIELDS[1])
                val time = reader.readString(FIELDS[2])
                return AvailableTime(typename, day, time)
            }
        }


    }

    companion object {
        /**
         * Minified once when the class loads; its nesting and field names match the FIELDS arrays
         * that the nested classes read.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query RemindersSettingsQuery {\n  me {\n    __typename\n    pushSetting {\n      __typename\n      isEnabled\n      available {\n        __typename\n        day\n        time\n      }\n    }\n  }\n}")

        private val OPERATION_NAME: OperationName = object : OperationName {
            // A fixed name, the same for every instance, returned by name().
            override fun name(): String = "RemindersSettingsQuery"
        }
    }

}
