/*
 * Defines a GraphQL mutation for the Apollo Android runtime that sends one optional restriction
 * variable and reads back the result of me.trainingRestrictionAcceptance. The mutation instance
 * supplies the document, name and id, and its variables object turns the restriction Input into
 * either a value map or writer calls. Requests are built by OperationRequestBodyComposer, and
 * every parse overload ends in SimpleOperationResponseParser, which uses DataMapper to build Data,
 * then Me, then TrainingRestrictionAcceptance, whose fragment fields are filled according to
 * __typename. Each nested class reads and writes through its own RESPONSE_FIELDS array, so the
 * array order and the indexes used in invoke and marshaller must stay in step.
 */
package pl.lanvovio.dietandtraining.trainings

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import java.io.IOException
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.BufferedSource
import okio.ByteString
import app.exercise.PregnancyStatus as TrainingRestrictionType
import okio.Buffer

/**
 * The default Input.absent() leaves restriction undefined, so it is left out of both the variables
 * map and the written variables; an Input that is defined but holds null is sent as an explicit
 * null instead.
 */
data class RestrictionAcceptanceMutation(
    val restriction: Input<TrainingRestrictionType> = Input.absent()
) : Mutation<RestrictionAcceptanceMutation.Data, RestrictionAcceptanceMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Each call creates a new VariablesWriter bound to the enclosing mutation, so it always
        // reflects the current restriction.
        override fun marshaller(): InputFieldMarshaller = VariablesWriter(this@RestrictionAcceptanceMutation)

        // Gives an empty map when restriction.defined is false. The "restriction" key must match
        // $restriction in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            if (this@RestrictionAcceptanceMutation.restriction.defined) {
                // The value can be null when the Input was defined with null, in which case the
                // map holds the key with a null value rather than omitting it.
                map["restriction"] = this@RestrictionAcceptanceMutation.restriction.value
            }
            return map
        }
    }

    // Writes the restriction variable only when it was set.
    class VariablesWriter(private val mutation: RestrictionAcceptanceMutation) : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
            if (this.mutation.restriction.defined) {
                // Sends the enum's rawValue, or null when restriction.value is null.
                writer.writeString("restriction", (this.mutation.restriction.value as TrainingRestrictionType?)?.rawValue)
            }
        }
    }

    /**
     * operationId, queryDocument and name all return companion constants, so every instance of
     * this mutation reports the same identity whatever its variables.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * DataMapper holds no state, so returning a fresh one each time is harmless; the parser uses
     * it to turn the reader positioned at the response data into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataMapper()
    }

    override fun variables(): Operation.Variables = this.variables
    /**
     * Both the raw and wrapped data types are Data, so the data passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Hands the choice of persisted-query mode and document inclusion to the caller; the two
     * shorter overloads below fix these to false and true.
     */
    override
    fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Always includes the full query document and never uses persisted-query mode, with adapters
     * chosen by the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same as above but with ScalarTypeAdapters.DEFAULT as the adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * All other parse overloads end here; SimpleOperationResponseParser reads the response JSON
     * and calls responseFieldMapper, so the result's data is built by DataMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so byte input takes the same BufferedSource path as
     * above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, the same adapters the no-argument composeRequestBody uses.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Byte input with the default adapters, routed through the ByteString overload and then the
     * BufferedSource one.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Root of the response; me is nullable because its field is declared optional in
     * RESPONSE_FIELDS.
     */
    data class Data(
        val me: Me?
    ) : Operation.Data {
        // Writes the object back in response form; when me is null a null marshaller is passed, so
        // the me field is written as null.
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.me?.marshaller())
            }
        }

        companion object Companion {
            /**
             * Index 0 is the only entry and is what both invoke and marshaller use.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "me", "me", null,
                    true, null
                )
            )

            /**
             * Declared as an operator invoke so Data(reader) reads like a constructor call while
             * actually parsing from the reader.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    me = reader.readObject(RESPONSE_FIELDS[0]) { reader -> Me(reader) }
                )
            }
        }
    }

    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data(responseReader)
        }
    }

    /**
     * Holds the server's __typename plus the mutation result, which is nullable because the field
     * is optional.
     */
    data class Me(
        val __typename: String,
        val trainingRestrictionAcceptance: TrainingRestrictionAcceptance?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    this@Me.trainingRestrictionAcceptance?.marshaller()
                )
            }
        }

        companion object Companion {
            /**
             * The order here fixes the indexes used below: 0 is __typename, 1 is
             * trainingRestrictionAcceptance.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forObject(
                    responseName = "trainingRestrictionAcceptance",
                    fieldName = "trainingRestrictionAcceptance",
                    arguments = mapOf(
                        "restriction" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "restriction"
                        )
                    ),
                    optional = true,
                    conditions = null
                )
            )

            /**
             * __typename is read with !!, so a response missing it throws a NullPointerException
             * here instead of producing a Me.
             */
            operator fun invoke(reader: ResponseReader): Me {
                return Me(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    trainingRestrictionAcceptance = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                        TrainingRestrictionAcceptance(reader)
                    }
                )
            }
        }
    }

    /**
     * The result is one of two types; the fragment whose type condition matches __typename is
     * filled and the other stays null. For example, __typename "ValidationException" gives
     * asBasicMutationSuccess null and asValidationException set.
     */
    data class TrainingRestrictionAcceptance(
        val __typename: String,
        val asBasicMutationSuccess: AsBasicMutationSuccess?,
        val asValidationException: AsValidationException?
    ) {
        /**
         * Writes __typename first, then the fields of whichever fragment object is present.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@TrainingRestrictionAcceptance.__typename)
                writer.writeFragment(this@TrainingRestrictionAcceptance.asBasicMutationSuccess?.marshaller())
                writer.writeFragment(this@TrainingRestrictionAcceptance.asValidationException?.marshaller())
            }
        }

        companion object Companion {
            // The fragment fields are read only when __typename matches their type condition.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forFragment(
                    "__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(
                            arrayOf(
                                "BasicMutationSuccess"
                            )
                        )
                    )
                ),
                ResponseField.forFragment(
                    "__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(
                            arrayOf(
                                "ValidationException"
                            )
                        )
                    )
                )
            )

            /**
             * Both fragments are read against the same reader, each one checked against its own
             * type condition on __typename.
             */
            operator fun invoke(reader: ResponseReader): TrainingRestrictionAcceptance {
                return TrainingRestrictionAcceptance(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    asBasicMutationSuccess = reader.readFragment(RESPONSE_FIELDS[1]) { reader ->
                        AsBasicMutationSuccess(reader)
                    },
                    asValidationException = reader.readFragment(RESPONSE_FIELDS[2]) { reader ->
                        AsValidationException(reader)
                    }
                )
            }
        }
    }

    /**
     * Holds the error branch: an optional code, top-level messages, and per-field details whose
     * list items may themselves be null.
     */
    data class AsValidationException(
        val __typename: String,
        val code: Int?,
        val messages: List<String>?,
        val details: List<Detail?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@AsValidationException.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@AsValidationException.code)
                // A null list passes through as null; otherwise each string is written in order.
                writer.writeList(RESPONSE_FIELDS[2], this@AsValidationException.messages) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.writeString(value)
                    }
                }
                // Null detail items are written as null objects, keeping their positions in the
                // list.
                writer.writeList(RESPONSE_FIELDS[3], this@AsValidationException.details) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }

        companion object Companion {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forInt(
                    "code",
                    "code",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "messages", "messages",
                    null, true, null
                ),
                ResponseField.forList(
                    "details", "details",
                    null, true, null
                )
            )

            /**
             * messages is mapped with it!!, so a null list stays null but a null string inside it
             * throws; details keeps null items because it is not mapped.
             */
            operator fun invoke(reader: ResponseReader): AsValidationException {
                return AsValidationException(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    code = reader.readInt(RESPONSE_FIELDS[1]),
                    messages = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readString()
                    }?.map { it!! },
                    details = reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject { reader ->
                            Detail(reader)
                        }
                    }
                )
            }
        }
    }


    /**
     * One entry of the details list: an optional field name with its own optional messages.
     */
    data class Detail(
        val __typename: String,
        val fieldName: String?,
        val messages: List<String>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@Detail.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Detail.fieldName)
                writer.writeList(RESPONSE_FIELDS[2], this@Detail.messages) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.writeString(value)
                    }
                }
            }
        }

        companion object Companion {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forString(
                    "fieldName", "fieldName",
                    null, true, null
                ),
                ResponseField.forList(
                    "messages", "messages",
                    null, true, null
                )
            )

            /**
             * As in AsValidationException, a null messages list is allowed but a null item inside
             * it throws at it!!.
             */
            operator fun invoke(reader: ResponseReader): Detail {
                return Detail(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fieldName = reader.readString(RESPONSE_FIELDS[1]),
                    messages = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readString()
                    }?.map { it!! }
                )
            }
        }
    }

    /**
     * Holds the success branch, which carries only an optional code.
     */
    data class AsBasicMutationSuccess(
        val __typename: String,
        val code: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@AsBasicMutationSuccess.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@AsBasicMutationSuccess.code)
            }
        }

        companion object Companion {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forInt(
                    responseName = "code",
                    fieldName = "code",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            /**
             * Reads just __typename and code, matching the fields selected in the
             * BasicMutationSuccess fragment of QUERY_DOCUMENT.
             */
            operator fun invoke(reader: ResponseReader): AsBasicMutationSuccess {
                return AsBasicMutationSuccess(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    code = reader.readInt(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    /**
     * Prints only restriction, using Input's own string form, so whether the value is absent or
     * defined shows as Input reports it.
     */
    override fun toString(): String = "RestrictionAcceptanceMutation(restriction=$restriction)"

    companion object {
        /**
         * Returned by operationId(); it is a fixed constant, so it does not change when
         * QUERY_DOCUMENT is edited.
         */
        const val OPERATION_ID = "c0d27b94c2def13cad2aabf5fae3920571a0b33018805c1c68856366cd183d7d"

        /**
         * Minified once when the companion loads; the backslash before each $ keeps $restriction
         * as literal GraphQL text instead of a Kotlin string template. The fields selected here
         * must match the RESPONSE_FIELDS arrays above.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation RestrictionAcceptance(\$restriction: TrainingRestrictionType) {\n" +
                    "  me {\n" +
                    "    __typename\n" +
                    "    trainingRestrictionAcceptance(restriction: \$restriction) {\n" +
                    "      __typename\n" +
                    "      ... on BasicMutationSuccess {\n" +
                    "        code\n" +
                    "      }\n" +
                    "      ... on ValidationException {\n" +
                    "        code\n" +
                    "        messages\n" +
                    "        details {\n" +
                    "          __typename\n" +
                    "          fieldName\n" +
                    "          messages\n" +
                    "        }\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * The returned name matches the operation name RestrictionAcceptance declared in
         * QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "RestrictionAcceptance"
        }
    }
}
