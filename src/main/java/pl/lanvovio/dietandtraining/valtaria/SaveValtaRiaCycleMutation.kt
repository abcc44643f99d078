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
import pl.lanvovio.dietandtraining.type.CycleType
import pl.lanvovio.dietandtraining.valtaria.RemoveValtaRiaCycleMutation.AsBasicMutationSuccess
import pl.lanvovio.dietandtraining.valtaria.RemoveValtaRiaCycleMutation.AsValidationException

/**
 * Saves (adds or replaces) one fasting cycle. The result is nested under me.valtaRia.saveCycle and
 * has the same two variants as RemoveValtaRiaCycleMutation's result, whose types it reuses.
 */
data class SaveValtaRiaCycleMutation(
    val cycle: CycleType
) : Mutation<SaveValtaRiaCycleMutation.Data, SaveValtaRiaCycleMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mapOf("cycle" to cycle)

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("cycle", cycle.marshaller())
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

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

            operator fun invoke(reader: ResponseReader) = Me(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                valtaRia = reader.readObject<ValtaRia>(RESPONSE_FIELDS[1]) { ValtaRia(it) }
            )
        }
    }

    data class ValtaRia(
        val __typename: String,
        val saveCycle: SaveCycle?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], saveCycle?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("saveCycle", "saveCycle", mapOf(
                    "cycle" to mapOf("kind" to "Variable", "variableName" to "cycle")
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader) = ValtaRia(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                saveCycle = reader.readObject<SaveCycle>(RESPONSE_FIELDS[1]) { SaveCycle(it) }
            )
        }
    }

    data class SaveCycle(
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
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BasicMutationSuccess")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ValidationException"))))
            )

            operator fun invoke(reader: ResponseReader) = SaveCycle(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                asBasicMutationSuccess = reader.readFragment<AsBasicMutationSuccess>(RESPONSE_FIELDS[1]) { AsBasicMutationSuccess(it) },
                asValidationException = reader.readFragment<AsValidationException>(RESPONSE_FIELDS[2]) { AsValidationException(it) }
            )
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "792668d1c7e4a7ba3858ae1ed173ee8fe5c8681cabbcb8631511307d1bc9d953"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation SaveValtaRiaCycle(\$cycle: CycleType!) {\n  me {\n    __typename\n    valtaRia {\n      __typename\n      saveCycle(cycle: \$cycle) {\n        __typename\n        ... on BasicMutationSuccess {\n          code\n        }\n        ... on ValidationException {\n          code\n          messages\n          details {\n            __typename\n            fieldName\n            messages\n          }\n        }\n      }\n    }\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SaveValtaRiaCycle"
        }
    }
}
