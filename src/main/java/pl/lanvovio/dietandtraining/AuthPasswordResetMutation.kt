/*
 * Builds an Apollo GraphQL mutation that sends one email variable to auth.remindPassword and
 * parses the result, which may be one of two response types. On the request side, the variables
 * object writes the email into a body made by OperationRequestBodyComposer. On the response side,
 * SimpleOperationResponseParser calls responseFieldMapper, which reads Data, then Auth, then
 * RemindPassword, and then whichever fragment matches __typename. Each nested model's marshaller
 * writes back the same fields its read consumes, addressed by index into a private FIELDS array.
 * The only shared state is immutable companion constants and the per-instance variables object.
 */
package pl.lanvovio.dietandtraining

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only email is a constructor property, so equals, hashCode and toString compare just the email,
 * and two mutations for the same address are equal.
 */
data class AuthPasswordResetMutation(val email: String): Mutation<AuthPasswordResetMutation.Data, AuthPasswordResetMutation.Data, Operation.Variables> {
    override fun name(): OperationName  = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The parser calls this mapper at the response root, and Data.read starts the descent through
     * the nested readers.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.read(responseReader)
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data serves as both the raw and the wrapped type, so the parsed value is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Hands this operation to the shared parser, which reads the body through
        // responseFieldMapper; malformed or truncated input surfaces as IOException.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a fresh okio Buffer so the ByteString overloads take the same
        // parsing path as the stream overloads.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Default adapters are enough because the selection set uses only the built-in String and
        // Int scalars.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The flags false and true mean no automatic persisted query and include the query
        // document, so the request carries the full minified query text.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Forwards the caller's flags unchanged, so this overload alone can change how the body is
        // built.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Marked transient to keep it out of Java serialization; it is built once per instance and
     * reads email through the outer this.
     */
    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("email", this@AuthPasswordResetMutation.email)
            }
        }

        override fun valueMap(): Map<String, Any?> {
            // A new map is built on every call, so a caller that changes the returned map leaves
            // the next call unaffected.
            val valueMap = mutableMapOf<String, Any?>()
            valueMap["email"] = this@AuthPasswordResetMutation.email
            return valueMap
        }
    }

    /**
     * Holds the union result; the two type conditions are distinct, so for a given __typename at
     * most one of the two fragment properties is filled.
     */
    data class RemindPassword(
        val __typename: String,
        val asBasicMutationSuccess: AsBasicMutationSuccess?,
        val asValidationException: AsValidationException?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RemindPassword.FIELDS[0], this@RemindPassword.__typename)
                writer.writeFragment(this@RemindPassword.asBasicMutationSuccess?.marshaller())
                writer.writeFragment(this@RemindPassword.asValidationException?.marshaller())
            }
        }

        companion object {
            // The fragment fields are only read when __typename matches their type condition
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("BasicMutationSuccess"))),
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("ValidationException"))),
                )
            )

            fun read(reader: ResponseReader): RemindPassword {
                // The !! throws if __typename comes back null, matching its non-optional
                // declaration (false) in FIELDS.
                val __typename = reader.readString(FIELDS[0])!!
                // For example, __typename "ValidationException" leaves asBasicMutationSuccess null
                // and fills asValidationException.
                val asBasicMutationSuccess = reader.readFragment(FIELDS[1]) { reader ->
                    AsBasicMutationSuccess.read(reader)
                }
                val asValidationException = reader.readFragment(FIELDS[2]) { reader ->
                    AsValidationException.read(reader)
                }
                return RemindPassword(__typename, asBasicMutationSuccess, asValidationException)
            }
        }
    }

    data class AsBasicMutationSuccess(
        val __typename: String,
        val code: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(AsBasicMutationSuccess.FIELDS[0], this@AsBasicMutationSuccess.__typename)
                // code is declared optional (true), so a null value is carried through as a null
                // Int.
                writer.writeInt(AsBasicMutationSuccess.FIELDS[1], this@AsBasicMutationSuccess.code)
            }
        }

        companion object {
            /**
             * read and marshaller both index into this array, so reordering or inserting an entry
             * means updating both in step.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("code", "code", null, true, null)
            )

            fun read(reader: ResponseReader): AsBasicMutationSuccess {
                val __typename = reader.readString(FIELDS[0])!!
                val code = reader.readInt(FIELDS[1])
                return AsBasicMutationSuccess(__typename, code)
            }
        }
    }

    /**
     * Carries a failed validation: an optional code, general messages, and per-field details,
     * where both lists and their items may be null.
     */
    data class AsValidationException(
        val __typename: String,
        val code: Int?,
        val messages: List<String?>?,
        val details: List<Detail?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(AsValidationException.FIELDS[0], this@AsValidationException.__typename)
                writer.writeInt(AsValidationException.FIELDS[1], this@AsValidationException.code)
                writer.writeList(
                    AsValidationException.FIELDS[2],
                    this@AsValidationException.messages
                ) { list, listItemWriter ->
                    list?.forEach { item ->
                        listItemWriter.writeString(item)
                    }
                }
                writer.writeList(
                    AsValidationException.FIELDS[3],
                    this@AsValidationException.details
                ) { list, listItemWriter ->
                    list?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("code", "code", null, true, null),
                ResponseField.forList("messages", "messages", null, true, null),
                ResponseField.forList("details", "details", null, true, null)
            )

            fun read(reader: ResponseReader): AsValidationException {
                val __typename = reader.readString(FIELDS[0])!!
                val code = reader.readInt(FIELDS[1])
                // readList yields null when the field itself is null, and each element can
                // independently read as null.
                val messages = reader.readList(FIELDS[2]) { listItemReader ->
                    listItemReader.readString()
                }
                val details = reader.readList(FIELDS[3]) { listItemReader ->
                    listItemReader.readObject { reader ->
                        Detail.read(reader)
                    }
                }
                return AsValidationException(__typename, code, messages, details)
            }
        }
    }

    /**
     * One entry of a validation failure, tying an optional fieldName to its own list of messages.
     */
    data class Detail(
        val __typename: String,
        val fieldName: String?,
        val messages: List<String?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Detail.FIELDS[0], this@Detail.__typename)
                writer.writeString(Detail.FIELDS[1], this@Detail.fieldName)
                writer.writeList(Detail.FIELDS[2], this@Detail.messages) { list, listItemWriter ->
                    list?.forEach { item ->
                        listItemWriter.writeString(item)
                    }
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("fieldName", "fieldName", null, true, null),
                ResponseField.forList("messages", "messages", null, true, null)
            )

            /**
             * Reads the fields in the same order as FIELDS, and !! again enforces the required
             * __typename.
             */
            fun read(reader: ResponseReader): Detail {
                val __typename = reader.readString(FIELDS[0])!!
                val fieldName = reader.readString(FIELDS[1])
                val messages = reader.readList(FIELDS[2]) { listItemReader ->
                    listItemReader.readString()
                }
                return Detail(__typename, fieldName, messages)
            }
        }
    }

    /**
     * Namespace object under the root whose remindPassword field carries the actual result.
     */
    data class Auth(
        val __typename: String,
        val remindPassword: RemindPassword?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Auth.FIELDS[0], this@Auth.__typename)
                writer.writeObject(Auth.FIELDS[1], this@Auth.remindPassword?.marshaller())
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "remindPassword",
                    "remindPassword",
                    mapOf(
                        "email" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "email")
                    ),
                    true,
                    null
                )
            )

            fun read(reader: ResponseReader): Auth {
                val __typename = reader.readString(FIELDS[0])!!
                // A null remindPassword yields null without calling RemindPassword.read.
                val remindPassword = reader.readObject(FIELDS[1]) { reader ->
                    RemindPassword.read(reader)
                }
                return Auth(__typename, remindPassword)
            }
        }
    }


    /**
     * Root of the response; auth is null when the server returns null for it.
     */
    data class Data(
        val auth: Auth?
    ): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(Data.FIELDS[0], this@Data.auth?.marshaller())
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forObject("auth", "auth", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                // Delegates to Auth.read only when auth is present, so the whole nested parse
                // starts from here.
                val auth = reader.readObject(FIELDS[0]) { reader ->
                    Auth.read(reader)
                }
                return Data(auth)
            }
        }
    }

    companion object {
        /**
         * A fixed identifier returned by operationId(); it is not built from the query text at
         * runtime.
         */
        const val OPERATION_ID: String = "9fec1f3dc03abceb66176e84e673aa115484b770f9b6586bb03f3b113c28f573"

        /**
         * The dollar signs are escaped so Kotlin does not treat $email as string interpolation,
         * and the text is minified once when the companion is initialized.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation AuthPasswordReset(\$email: String!) {\n  auth {\n    __typename\n    remindPassword(email: \$email) {\n      __typename\n      ... on BasicMutationSuccess {\n        code\n      }\n      ... on ValidationException {\n        code\n        messages\n        details {\n          __typename\n          fieldName\n          messages\n        }\n      }\n    }\n  }\n}"
        )

        /**
         * The name returned here must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String {
                return "AuthPasswordReset"
            }
        }

    }

}
