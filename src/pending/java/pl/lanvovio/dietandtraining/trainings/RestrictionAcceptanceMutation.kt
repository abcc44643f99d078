package pl.lanvovio.dietandtraining.trainings

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import java.io.IOException
import l5.ResponseField
import l5.j_2
import n5.InputFieldWriter
import n5.ResponseReader
import n5.ResponseWriter
import n5.f_2
import n5.h_2
import n5.k_2
import n5.m_2
import n5.p_2
import okio.BufferedSource
import okio.ByteString
import type.TrainingRestrictionType

data class RestrictionAcceptanceMutation(
    val restriction: Input<TrainingRestrictionType> = Input.c.a()
) : j_2<RestrictionAcceptanceMutation.Data, RestrictionAcceptanceMutation.Data, Operation.Variables> {
    /**
     * Transient so this captured object is skipped on serialization. It is outside the primary
     * constructor, so equals, hashCode and toString ignore it.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables {
        override fun b(): f_2 = VariablesWriter(this@RestrictionAcceptanceMutation)

        // Gives an empty map when restriction.b is false. The "restriction" key must match
        // $restriction in QUERY_DOCUMENT.
        override fun c(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            if (this@RestrictionAcceptanceMutation.restriction.b) {
                map["restriction"] = this@RestrictionAcceptanceMutation.restriction.a
            }
            return map
        }
    }

    // Writes the restriction variable only when it was set.
    class VariablesWriter(private val mutation: RestrictionAcceptanceMutation) : f_2 {
        @Throws(IOException::class)
        override fun a(writer: InputFieldWriter) {
            if (this.mutation.restriction.b) {
                // Sends the enum's rawValue, or null when restriction.a is null.
                writer.a("restriction", (this.mutation.restriction.a as TrainingRestrictionType?)?.rawValue)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataMapper()
    }

    override fun variables(): Operation.Variables = this.variables
    /**
     * Data is both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data): Data {
        return data
    }

    /**
     * Full form; the callers below fix autoPersistQueries to false and withQueryDocument to true.
     */
    override
    fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Always embeds the query document and never asks for auto-persisting.
     */
    fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return h_2.a(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same as above but with ScalarTypeAdapters.d_4 as the adapters.
     */
    fun composeRequestBody(): ByteString {
        return h_2.a(this, false, true, ScalarTypeAdapters.d_4)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        p_2.b(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(qo.f_2().R0(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.d_4, the same adapters the no-argument composeRequestBody uses.
     */
    @Throws(IOException::class)
    fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.d_4)

    @Throws(IOException::class)
    fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.d_4)

    /**
     * Root of the response; me is optional and may be null.
     */
    data class Data(
        val me: Me?
    ) : Operation.Data {
        override fun a(): m_2 = object : m_2 {
            override fun a(writer: ResponseWriter) {
                // A null me is passed as a null marshaller rather than skipped.
                writer.e(RESPONSE_FIELDS[0], this@Data.me?.marshaller())
            }
        }

        companion object Companion {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.g.h(
                    "me", "me", null,
                    true, null
                )
            )

            /**
             * Reads me through a nested reader so Me parses its own fields.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    me = reader.a(RESPONSE_FIELDS[0]) { reader -> Me(reader) }
                )
            }
        }
    }

    /**
     * Parses the top-level response into Data.
     */
    class DataMapper : ResponseFieldMapper<Data> {
        override fun a(responseReader: ResponseReader): Data {
            return Data(responseReader)
        }
    }

    /**
     * The user object; trainingRestrictionAcceptance is null when the server returns no result for
     * it.
     */
    data class Me(
        val __typename: String,
        val trainingRestrictionAcceptance: TrainingRestrictionAcceptance?
    ) {
        fun marshaller(): m_2 = object : m_2 {
            override fun a(writer: ResponseWriter) {
                writer.c(RESPONSE_FIELDS[0], this@Me.__typename)
                writer.e(
                    RESPONSE_FIELDS[1],
                    this@Me.trainingRestrictionAcceptance?.marshaller()
                )
            }
        }

        companion object Companion {
            /**
             * The argument is given as a Variable reference, so its value is taken from the
             * operation variables, not a literal.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.g.i(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.g.h(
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

            operator fun invoke(reader: ResponseReader): Me {
                return Me(
                    __typename = reader.j(RESPONSE_FIELDS[0])!!,
                    trainingRestrictionAcceptance = reader.a(RESPONSE_FIELDS[1]) { reader ->
                        TrainingRestrictionAcceptance(reader)
                    }
                )
            }
        }
    }

    /**
     * Mutation result; which As* value is set depends on __typename.
     */
    data class TrainingRestrictionAcceptance(
        val __typename: String,
        val asBasicMutationSuccess: AsBasicMutationSuccess?,
        val asValidationException: AsValidationException?
    ) {
        fun marshaller(): m_2 = object : m_2 {
            override fun a(writer: ResponseWriter) {
                writer.c(RESPONSE_FIELDS[0], this@TrainingRestrictionAcceptance.__typename)
                // Fragments are written without a ResponseField of their own. Only the fragment
                // that was read contributes, and a null one is passed as null.
                writer.f(this@TrainingRestrictionAcceptance.asBasicMutationSuccess?.marshaller())
                writer.f(this@TrainingRestrictionAcceptance.asValidationException?.marshaller())
            }
        }

        companion object Companion {
            // The fragment fields are read only when __typename matches their type condition.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.g.i(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.g.e(
                    "__typename", "__typename", listOf(
                        ResponseField.c_2.a.a(
                            arrayOf(
                                "BasicMutationSuccess"
                            )
                        )
                    )
                ),
                ResponseField.g.e(
                    "__typename", "__typename", listOf(
                        ResponseField.c_2.a.a(
                            arrayOf(
                                "ValidationException"
                            )
                        )
                    )
                )
            )

            /**
             * BasicMutationSuccess and ValidationException are different type names, so at most
             * one of the two fragments is non-null. Both are null for any other __typename.
             */
            operator fun invoke(reader: ResponseReader): TrainingRestrictionAcceptance {
                return TrainingRestrictionAcceptance(
                    __typename = reader.j(RESPONSE_FIELDS[0])!!,
                    asBasicMutationSuccess = reader.k(RESPONSE_FIELDS[1]) { reader ->
                        AsBasicMutationSuccess(reader)
                    },
                    asValidationException = reader.k(RESPONSE_FIELDS[2]) { reader ->
                        AsValidationException(reader)
                    }
                )
            }
        }
    }

    /**
     * Failure branch: code, messages and details are all optional.
     */
    data class AsValidationException(
        val __typename: String,
        val code: Int?,
        val messages: List<String>?,
        val details: List<Detail?>?
    ) {
        fun marshaller(): m_2 = object : m_2 {
            override fun a(writer: ResponseWriter) {
                writer.c(RESPONSE_FIELDS[0], this@AsValidationException.__typename)
                writer.g(RESPONSE_FIELDS[1], this@AsValidationException.code)
                // A null messages list gives the lambda nothing to write.
                writer.b(RESPONSE_FIELDS[2], this@AsValidationException.messages) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.a(value)
                    }
                }
                writer.b(RESPONSE_FIELDS[3], this@AsValidationException.details) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.b(value?.marshaller())
                    }
                }
            }
        }

        companion object Companion {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.g.i(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.g.f(
                    "code",
                    "code",
                    null,
                    true,
                    null
                ),
                ResponseField.g.g(
                    "messages", "messages",
                    null, true, null
                ),
                ResponseField.g.g(
                    "details", "details",
                    null, true, null
                )
            )

            operator fun invoke(reader: ResponseReader): AsValidationException {
                return AsValidationException(
                    __typename = reader.j(RESPONSE_FIELDS[0])!!,
                    code = reader.h(RESPONSE_FIELDS[1]),
                    messages = reader.b(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.c()
                    },
                    details = reader.b(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.d { reader ->
                            Detail(reader)
                        }
                    }
                )
            }
        }
    }


    /**
     * One field-level validation message group; fieldName may be null.
     */
    data class Detail(
        val __typename: String,
        val fieldName: String?,
        val messages: List<String>?
    ) {
        fun marshaller(): m_2 = object : m_2 {
            override fun a(writer: ResponseWriter) {
                writer.c(RESPONSE_FIELDS[0], this@Detail.__typename)
                writer.c(RESPONSE_FIELDS[1], this@Detail.fieldName)
                writer.b(RESPONSE_FIELDS[2], this@Detail.messages) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.a(value)
                    }
                }
            }
        }

        companion object Companion {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.g.i(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.g.i(
                    "fieldName", "fieldName",
                    null, true, null
                ),
                ResponseField.g.g(
                    "messages", "messages",
                    null, true, null
                )
            )

            operator fun invoke(reader: ResponseReader): Detail {
                return Detail(
                    __typename = reader.j(RESPONSE_FIELDS[0])!!,
                    fieldName = reader.j(RESPONSE_FIELDS[1]),
                    messages = reader.b(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.c()
                    }
                )
            }
        }
    }

    /**
     * Success branch, carrying only an optional code.
     */
    data class AsBasicMutationSuccess(
        val __typename: String,
        val code: Int?
    ) {
        fun marshaller(): m_2 = object : m_2 {
            override fun a(writer: ResponseWriter) {
                writer.c(RESPONSE_FIELDS[0], this@AsBasicMutationSuccess.__typename)
                writer.g(RESPONSE_FIELDS[1], this@AsBasicMutationSuccess.code)
            }
        }

        companion object Companion {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.g.i(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.g.f(
                    responseName = "code",
                    fieldName = "code",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            operator fun invoke(reader: ResponseReader): AsBasicMutationSuccess {
                return AsBasicMutationSuccess(
                    __typename = reader.j(RESPONSE_FIELDS[0])!!,
                    code = reader.h(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    override fun toString(): String = "RestrictionAcceptanceMutation(restriction=$restriction)"

    companion object {
        /**
         * Fixed id for this exact query text; change it together with QUERY_DOCUMENT.
         */
        const val OPERATION_ID = "c0d27b94c2def13cad2aabf5fae3920571a0b33018805c1c68856366cd183d7d"

        /**
         * Each selection here has a RESPONSE_FIELDS entry in the class it maps to, so edit both
         * together. Field names and the nesting of me, trainingRestrictionAcceptance and details
         * must agree.
         */
        private val QUERY_DOCUMENT = k_2.a(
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
         * Must equal the name after "mutation" in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "RestrictionAcceptance"
        }
    }
}
