/*
 * Describes one GraphQL mutation for the Apollo client. The caller builds it from a key and a
 * value, and the library takes its variables, query document and name to compose the request body.
 * The library then hands the response bytes to parse. SimpleOperationResponseParser calls
 * responseFieldMapper to build Data, which reads Me, which reads ValtaRia, which reads
 * SaveSetting, each through its companion's invoke operator. Each level's marshaller writes the
 * same fields back in the same order, using the RESPONSE_FIELDS array shared with reading, so the
 * indexes must stay aligned on both sides.
 */
package pl.lanvovio.dietandtraining.valtaria

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import pl.lanvovio.dietandtraining.valtaria.RemoveValtaRiaCycleMutation.AsBasicMutationSuccess
import pl.lanvovio.dietandtraining.valtaria.RemoveValtaRiaCycleMutation.AsValidationException

/**
 * Saves one fasting setting (key and its string value). The result is nested under
 * me.valtaRia.saveSetting and has the same two variants as RemoveValtaRiaCycleMutation's result,
 * whose types it reuses.
 */
data class SaveValtaRiaSettingMutation(
    val key: String,
    val value: String
) : Mutation<SaveValtaRiaSettingMutation.Data, SaveValtaRiaSettingMutation.Data, Operation.Variables> {

    /**
     * Marked transient, so JVM serialization of this data class skips it; it is built once from
     * key and value, and since both are vals it cannot go stale.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The map keys must equal the $key and $value names declared in QUERY_DOCUMENT, and both
        // values are non-null Strings to match the String! types there.
        override fun valueMap(): Map<String, Any?> = mapOf("key" to key, "value" to value)

        // Writes the same two values as valueMap into the request's variables; a new variable has
        // to be added in both places.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("key", key)
            writer.writeString("value", value)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The wrapped type and Data are the same type, so parsed data is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Both shorter overloads pass autoPersistQueries false and withQueryDocument true, so they
     * behave like the three-argument overload called with those values.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Every parse overload ends in the BufferedSource one with adapters: a ByteString is first
     * written into a new Buffer, and a call without adapters uses ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    data class Data(
        val me: Me?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], me?.marshaller())
        }

        companion object {
            /**
             * The true argument marks me as nullable, so a null me gives Data(me = null) rather
             * than an error.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = Data(
                me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { Me(it) }
            )
        }
    }

    data class Me(
        val __typename: String,
        val valtaRia: ValtaRia?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], valtaRia?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("valtaRia", "valtaRia", null, true, null)
            )

            /**
             * __typename is declared non-null, so the !! throws a NullPointerException if the
             * reader returns null for it; valtaRia may be null.
             */
            operator fun invoke(reader: ResponseReader) = Me(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                valtaRia = reader.readObject<ValtaRia>(RESPONSE_FIELDS[1]) { ValtaRia(it) }
            )
        }
    }

    data class ValtaRia(
        val __typename: String,
        val saveSetting: SaveSetting?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], saveSetting?.marshaller())
        }

        companion object {
            /**
             * The arguments map tells the library to fill saveSetting's key and value from the
             * operation variables of the same names, mirroring saveSetting(key: $key, value:
             * $value) in the query.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("saveSetting", "saveSetting", mapOf(
                    "key" to mapOf("kind" to "Variable", "variableName" to "key"),
                    "value" to mapOf("kind" to "Variable", "variableName" to "value")
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader) = ValtaRia(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                saveSetting = reader.readObject<SaveSetting>(RESPONSE_FIELDS[1]) { SaveSetting(it) }
            )
        }
    }

    /**
     * Which result variant arrived is shown by the two fragment fields. Each carries a type
     * condition on __typename, so a BasicMutationSuccess response leaves asValidationException
     * null, and a ValidationException response does the reverse.
     */
    data class SaveSetting(
        val __typename: String,
        val asBasicMutationSuccess: AsBasicMutationSuccess?,
        val asValidationException: AsValidationException?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeFragment(asBasicMutationSuccess?.marshaller())
            writer.writeFragment(asValidationException?.marshaller())
        }

        companion object {
            /**
             * Both fragment entries reuse the __typename response name and differ only in their
             * type condition. Invoke reads them by indexes 1 and 2, so reordering this array
             * changes which class each variant is parsed into.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BasicMutationSuccess")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ValidationException"))))
            )

            /**
             * The !! on __typename throws if the reader returns null. The fragment readers get the
             * same reader, so both variants are built from this one object's fields.
             */
            operator fun invoke(reader: ResponseReader) = SaveSetting(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                asBasicMutationSuccess = reader.readFragment<AsBasicMutationSuccess>(RESPONSE_FIELDS[1]) { AsBasicMutationSuccess(it) },
                asValidationException = reader.readFragment<AsValidationException>(RESPONSE_FIELDS[2]) { AsValidationException(it) }
            )
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "c25c0dc072efcb7e4f71d494b3f2471aa4cd8f2babd1751d4e9362c24a38fcd0"

        /**
         * The query text is minified once, when the companion is initialized. The fields under
         * each fragment must match what AsBasicMutationSuccess and AsValidationException read, or
         * parsing will miss them.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation SaveValtaRiaSetting(\$key: String!, \$value: String!) {\n  me {\n    __typename\n    valtaRia {\n      __typename\n      saveSetting(key: \$key, value: \$value) {\n        __typename\n        ... on BasicMutationSuccess {\n          code\n        }\n        ... on ValidationException {\n          code\n          messages\n          details {\n            __typename\n            fieldName\n            messages\n          }\n        }\n      }\n    }\n  }\n}"
        )

        /**
         * Returns the operation name declared at the start of QUERY_DOCUMENT; the two must stay
         * equal.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SaveValtaRiaSetting"
        }
    }
}
