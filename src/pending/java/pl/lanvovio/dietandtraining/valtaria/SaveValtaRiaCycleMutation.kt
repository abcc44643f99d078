package pl.lanvovio.dietandtraining.valtaria

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import pl.lanvovio.dietandtraining.type.CycleType

/**
 * Mutation that saves one intermittent fasting cycle; a cycle with a known identifier replaces the
 * stored one. The result is nested under me.valtaRia.saveCycle, and each level may be null.
 */
data class SaveValtaRiaCycleMutation(
    val cycle: CycleType
) : Mutation<SaveValtaRiaCycleMutation.Data, SaveValtaRiaCycleMutation.Data, Operation.Variables> {
    /**
     * Kept out of Java serialization. The object only reads identifier, which is the one piece of
     * state the data class carries.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["cycle"] = cycle
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeObject("cycle", cycle.marshaller())
            }
        }
    }

    /**
     * Must stay equal to OPERATION_ID. Both identify the exact query document, so editing
     * QUERY_DOCUMENT without regenerating this value makes the id name a different document than
     * the text sent.
     */
    override fun operationId(): String = "792668d1c7e4a7ba3858ae1ed173ee8fe5c8681cabbcb8631511307d1bc9d953"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The operation's data and the wrapped data are the same type, so the response is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * By default the full document text is sent and automatic persisted queries are off. Pass
     * other flags through the three-argument overload.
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

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Copies the bytes into a fresh Buffer so byte input goes through the same stream parser as
     * BufferedSource input.
     */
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
             * Each marshaller and each invoke reads these entries by index. Reordering the array
             * means updating both in every class.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )

            /**
             * A null or absent me produces Data(me = null) rather than an error.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
                    Me(reader)
                }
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
                valtaRia = reader.readObject<ValtaRia>(RESPONSE_FIELDS[1]) { reader ->
                    ValtaRia(reader)
                }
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
                    "cycle" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "cycle"
                    )
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader) = ValtaRia(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                saveCycle = reader.readObject<SaveCycle>(RESPONSE_FIELDS[1]) { reader ->
                    SaveCycle(reader)
                }
            )
        }
    }

    /**
     * saveCycle returns a union-like result. __typename tells which of the two variants below,
     * if any, was returned.
     */
    data class SaveCycle(
        val __typename: String,
        val asBasicMutationSuccess: AsBasicMutationSuccess?,
        val asValidationException: AsValidationException?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            val asBasicMutationSuccess = asBasicMutationSuccess
            writer.writeFragment(asBasicMutationSuccess?.marshaller())
            val asValidationException = asValidationException
            writer.writeFragment(asValidationException?.marshaller())
        }

        companion object {
            // One fragment field per concrete result type of saveCycle
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BasicMutationSuccess")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ValidationException"))))
            )

            /**
             * The two fragment fields have different type conditions, so at most one of
             * asBasicMutationSuccess and asValidationException is filled for a given __typename.
             * Both are null for any other result type.
             */
            operator fun invoke(reader: ResponseReader) = SaveCycle(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                asBasicMutationSuccess = reader.readFragment<AsBasicMutationSuccess>(RESPONSE_FIELDS[1]) { reader ->
                    AsBasicMutationSuccess(reader)
                },
                asValidationException = reader.readFragment<AsValidationException>(RESPONSE_FIELDS[2]) { reader ->
                    AsValidationException(reader)
                }
            )
        }
    }

    data class AsBasicMutationSuccess(
        val __typename: String,
        val code: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], code)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("code", "code", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = AsBasicMutationSuccess(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                code = reader.readInt(RESPONSE_FIELDS[1])
            )
        }
    }

    /**
     * The validation variant allows every field except __typename to be null, including individual
     * entries in messages and details.
     */
    data class AsValidationException(
        val __typename: String,
        val code: Int?,
        val messages: List<String?>?,
        val details: List<Detail?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], code)
            writer.writeList(RESPONSE_FIELDS[2], messages) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeString(value)
                }
            }
            writer.writeList(RESPONSE_FIELDS[3], details) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("code", "code", null, true, null),
                ResponseField.forList("messages", "messages", null, true, null),
                ResponseField.forList("details", "details", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = AsValidationException(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                code = reader.readInt(RESPONSE_FIELDS[1]),
                messages = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readString()
                },
                details = reader.readList<Detail>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<Detail> { reader ->
                        Detail(reader)
                    }
                }
            )
        }
    }

    data class Detail(
        val __typename: String,
        val fieldName: String?,
        val messages: List<String?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], fieldName)
            writer.writeList(RESPONSE_FIELDS[2], messages) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeString(value)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("fieldName", "fieldName", null, true, null),
                ResponseField.forList("messages", "messages", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = Detail(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fieldName = reader.readString(RESPONSE_FIELDS[1]),
                messages = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readString()
                }
            )
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "792668d1c7e4a7ba3858ae1ed173ee8fe5c8681cabbcb8631511307d1bc9d953"
        /**
         * The backslash before each $identifier stops Kotlin string templating, so the literal
         * GraphQL variable reaches the server. Minifying runs once, when the companion is
         * initialised, and the result is the text sent whenever a request body includes the query
         * document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation SaveValtaRiaCycle(\$cycle: CycleType!) {\n  me {\n    __typename\n    valtaRia {\n      __typename\n      saveCycle(cycle: \$cycle) {\n        __typename\n        ... on BasicMutationSuccess {\n          code\n        }\n        ... on ValidationException {\n          code\n          messages\n          details {\n            __typename\n            fieldName\n            messages\n          }\n        }\n      }\n    }\n  }\n}"
        )
        /**
         * Must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
                override fun name(): String = "SaveValtaRiaCycle"
                }
    }
}
