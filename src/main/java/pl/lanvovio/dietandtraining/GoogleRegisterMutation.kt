/*
 * Defines a GraphQL mutation that sends one token variable and turns the JSON reply into nested
 * immutable data classes. Outgoing, the anonymous variables object writes the token, and the
 * composeRequestBody overloads pass this operation to OperationRequestBodyComposer. Incoming,
 * every parse overload ends in SimpleOperationResponseParser, which reads through
 * responseFieldMapper into Data.map, then Auth.map, then RegisterViaGoogle.map, then one of the
 * two fragment maps. Each nested class keeps a private fields array, and its map and marshaller
 * both index it by position, so the order of that array must stay the same.
 */
package pl.lanvovio.dietandtraining

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.BufferedSource
import okio.ByteString
import app.exercise.CustomScalarType
import okio.Buffer
import java.io.IOException

data class GoogleRegisterMutation(
    val token: String
) : Mutation<GoogleRegisterMutation.Data, GoogleRegisterMutation.Data, Operation.Variables> {
    /**
     * Marks the backing field transient, so JVM serialization skips it; the object reads the token
     * property when it runs, so it always sees the same value.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // The name "token" must match the $token declared in QUERY_DOCUMENT and the
                    // variableName bound in Auth's argument map.
                    writer.writeString("token", token)
                }
            }
        }

        // Gives the same single entry as the marshaller, as a mutable map, for callers that want
        // the variables without a writer.
        override fun valueMap(): MutableMap<String, Any> {
            val result: MutableMap<String, Any> = mutableMapOf()
            result["token"] = token
            return result
        }
    }


    /**
     * These three accessors return the shared constants from the companion, so every instance
     * reports the same name, id and document.
     */
    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * A new mapper is created on each call; it holds no state and only delegates to Data.map for
     * the root object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<GoogleRegisterMutation.Data> {
        return object : ResponseFieldMapper<GoogleRegisterMutation.Data> {
            override fun map(responseReader: ResponseReader): GoogleRegisterMutation.Data {
                return Data.map(responseReader)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * The operation's result type is Data itself, so the parsed value passes through unchanged and
     * null stays null.
     */
    override fun wrapData(data: GoogleRegisterMutation.Data?): GoogleRegisterMutation.Data? = data

    /**
     * Uses the defaults of no automatic persisted query and a full query document, with the
     * default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Same defaults as the no-argument overload, but with caller-supplied scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GoogleRegisterMutation.Data> {
        // Puts the bytes into an okio Buffer so this overload can reuse the BufferedSource path.
        val buffer = Buffer().write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<GoogleRegisterMutation.Data> {
        // The two single-argument overloads fill in ScalarTypeAdapters.DEFAULT and go on to the
        // two-argument forms.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<GoogleRegisterMutation.Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GoogleRegisterMutation.Data> {
        // All parse paths end here; the parser gets this operation so it can use
        // responseFieldMapper and wrapData.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    data class Data(val auth: Auth?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null auth hands a null marshaller to writeObject for the auth field.
                    writer.writeObject(fields[0], auth?.marshaller())
                }
            }
        }

        companion object {
            /**
             * One nullable object field with no arguments; map and marshaller both refer to it as
             * fields[0].
             */
            private val fields =
                arrayOf(ResponseField.forObject("auth", "auth", null, true, null))

            fun map(reader: ResponseReader): Data {
                // The lambda parses the nested auth object with its own reader.
                return Data(reader.readObject(fields[0]) { reader2: ResponseReader -> Auth.map(reader2) })
            }
        }
    }

    data class Auth(
        val __typename: String,
        val registerViaGoogle: RegisterViaGoogle?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeObject(fields[1], registerViaGoogle?.marshaller())
                }
            }
        }

        companion object {

            /**
             * The argument map binds registerViaGoogle's token argument to the operation variable
             * named "token", so the field takes its value from variables().
             */
            private val fields =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("registerViaGoogle", "registerViaGoogle", mapOf(
                        "token" to (mapOf(
                            "kind" to "Variable",
                            "variableName" to "token"
                        ))
                    ), true, null)
                )

            fun map(reader: ResponseReader): Auth {
                return Auth(
                    __typename = reader.readString(fields[0])!!,
                    registerViaGoogle = reader.readObject(fields[1]
                    ) { reader2: ResponseReader -> RegisterViaGoogle.map(reader2) }
                )
            }
        }
    }

    /**
     * Holds a result whose concrete type is given by __typename; each fragment is read only when
     * its type condition matches, e.g. __typename "OauthException" yields asOauthToken null and
     * asOauthException holding the code.
     */
    data class RegisterViaGoogle(
        val __typename: String,
        val asOauthToken: OauthTokenFragment?,
        val asOauthException: OauthExceptionFragment?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    // Both fragment marshallers are written in turn; the one for the fragment that
                    // did not match is null.
                    val marshaller = asOauthToken?.marshaller()
                    writer.writeFragment(marshaller)
                    val marshaller2 = asOauthException?.marshaller()
                    writer.writeFragment(marshaller2)
                }
            }
        }

        companion object {
            /**
             * Index 0 is the plain type name, 1 is the OauthToken condition and 2 is the
             * OauthException condition; map reads them in that order.
             */
            private val fields =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        listOf(
                            ResponseField.Condition.typeCondition(arrayOf("OauthToken"))
                        )
                    ),
                    ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(arrayOf("OauthException"))
                    )
                )
                )

            fun map(reader: ResponseReader): RegisterViaGoogle {
                return RegisterViaGoogle(
                    __typename = reader.readString(fields[0])!!,
                    asOauthToken =  reader.readFragment(fields[1]
                    ) { reader2: ResponseReader -> OauthTokenFragment.map(reader2) },
                    asOauthException = reader.readFragment(
                        fields[2]
                    ) { reader2: ResponseReader -> OauthExceptionFragment.map(reader2) })
            }
        }
    }

    data class OauthTokenFragment(
        val __typename: String,
        val token: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        fields[0],
                        __typename
                    )
                    // fields[1] is built with forCustomType, which is why the cast to
                    // CustomTypeField holds.
                    val responseField: ResponseField = fields[1]
                    writer.writeCustom(
                        responseField as ResponseField.CustomTypeField,
                        token
                    )
                }
            }
        }

        /**
         * The text starts with the AsOauthToken label rather than the class name.
         */
        override fun toString(): String {
            return "AsOauthToken(__typename=${__typename}, token=${token})"
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("token", "token", null, true, CustomScalarType.TOKEN, null)
            )

            fun map(reader: ResponseReader): OauthTokenFragment {
                return OauthTokenFragment(
                    __typename = reader.readString(fields[0])!!,
                    token = reader.readCustomType(fields[1] as ResponseField.CustomTypeField) as String?
                )
            }
        }
    }

    data class OauthExceptionFragment(
        val __typename: String,
        val code: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    // The code is nullable, so a missing code is written as null.
                    writer.writeInt(fields[1], code)
                }
            }
        }

        override fun toString(): String {
            return "AsOauthException(__typename=${__typename}, code=${code})"
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt(
                    "code",
                    "code",
                    null,
                    true,
                    null
                )
            )

            fun map(reader: ResponseReader): OauthExceptionFragment {
                return OauthExceptionFragment(
                    __typename = reader.readString(fields[0])!!,
                    code = reader.readInt(fields[1])
                )
            }
        }
    }

    companion object {
        /**
         * Minified once in the companion; the readable text names the mutation GoogleRegister,
         * declares $token as a non-null String and selects one field from each of the two
         * fragments.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                "mutation GoogleRegister(\$token: String!) {\n" +
                        "  auth {\n" +
                        "    __typename\n" +
                        "    registerViaGoogle(token: \$token) {\n" +
                        "      __typename\n" +
                        "      ... on OauthToken {\n" +
                        "        token\n" +
                        "      }\n" +
                        "      ... on OauthException {\n" +
                        "        code\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}"
            )

        /**
         * A fixed identifier string returned by operationId().
         */
        const val OPERATION_ID: String =
            "b2752bd6727afdce9657eea797afea49fe1a012ae88a4e392f799790305498d5"

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // Must match the operation name written in QUERY_DOCUMENT.
                return "GoogleRegister"
            }
        }
    }
}
