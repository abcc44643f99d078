/*
 * Defines a GraphQL mutation that signs in with a Facebook token through the Apollo runtime. It
 * holds the input values, builds the request body and reads the JSON reply into nested data
 * classes. On the request side, the variables object supplies token and the optional
 * authorizationCode both as a map and as a writer callback, and composeRequestBody passes this
 * operation, with its minified QUERY_DOCUMENT, to OperationRequestBodyComposer. On the response
 * side, every parse overload ends in SimpleOperationResponseParser, which uses responseFieldMapper
 * to call Data.parse, then Auth.parse and LoginViaFacebook.parse in turn. Each of these reads its
 * own FIELDS array by index.
 */
package pl.lanvovio.dietandtraining

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import app.exercise.ClientPlatform
import app.exercise.CustomScalarType

/**
 * token is required and is always sent. authorizationCode defaults to Input.absent(), which leaves
 * it out of the variables entirely, while a defined input is sent even when it holds null.
 */
data class FacebookAuthMutation(
    val token: String,
    val authorizationCode: Input<ClientPlatform> = Input.absent()
) : Mutation<FacebookAuthMutation.Data, FacebookAuthMutation.Data, Operation.Variables> {
    override fun toString(): String = "FacebookAuthMutation(token=$token, authorizationCode=$authorizationCode)"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the parsed Data unchanged, so the data type and the wrapped data type are the same
     * object.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Sends the full query text without the persisted-query flag, using the caller's scalar
     * adapters. The no-argument overload below differs only in using ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
     * Both overloads below that take no adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The parser hands over the reader for the top-level data object, and Data.parse walks down
     * the nested types from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.parse(responseReader)
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["token"] = token
            // Only a defined input is added. With the default Input.absent() the map holds just
            // the token, e.g. {token=abc}, while a defined input holding null adds
            // authorizationCode=null.
            if (authorizationCode.defined) {
                result["authorizationCode"] = authorizationCode.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
                writer.writeString("token", token)
                if (authorizationCode.defined) {
                    // Writes the enum's rawValue string, or null when the defined input holds no
                    // value. These keys must match the variable names in QUERY_DOCUMENT and in the
                    // argument map of Auth.FIELDS.
                    writer.writeString("authorizationCode", authorizationCode.value?.rawValue)
                }
            }
    }

    /**
     * auth is nullable, so a reply with a null auth yields Data(null) instead of failing.
     */
    data class Data(
        val auth: Auth?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], if (auth != null) auth!!.marshaller() else null)
        }

        companion object {
            /**
             * parse and marshaller both address this entry by index 0, so any added field must
             * keep the same order in both.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("auth", "auth", null, true, null)
            )

            fun parse(reader: ResponseReader): Data {
                val auth = reader.readObject<Auth>(FIELDS[0]) { reader ->
                    Auth.parse(reader)
                }
                return Data(auth)
            }
        }
    }

    data class Auth(
        val __typename: String,
        val loginViaFacebook: LoginViaFacebook?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], if (loginViaFacebook != null) loginViaFacebook!!.marshaller() else null)
        }

        companion object {
            /**
             * The argument map ties the token and authorizationCode arguments of loginViaFacebook
             * to the operation variables of those names, which the variables object supplies.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("loginViaFacebook", "loginViaFacebook", mapOf(
                  "token" to mapOf("kind" to "Variable", "variableName" to "token"),
                  "authorizationCode" to mapOf("kind" to "Variable", "variableName" to "authorizationCode")), true, null)
            )

            fun parse(reader: ResponseReader): Auth {
                // __typename is declared non-null, so !! throws if the reply lacks it.
                val __typename = reader.readString(FIELDS[0])!!
                val loginViaFacebook = reader.readObject<LoginViaFacebook>(FIELDS[1]) { reader ->
                    LoginViaFacebook.parse(reader)
                }
                return Auth(__typename, loginViaFacebook)
            }
        }
    }

    data class LoginViaFacebook(
        val __typename: String,
        val asOauthToken: AsOauthToken?,
        val asOauthException: AsOauthException?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeFragment(if (asOauthToken != null) asOauthToken!!.marshaller() else null)
            writer.writeFragment(if (asOauthException != null) asOauthException!!.marshaller() else null)
        }

        companion object {
            /**
             * All three entries are keyed on __typename. The first reads the type name itself, and
             * the other two are fragment slots whose type condition is checked against that name.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("OauthToken")))),
              ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("OauthException"))))
            )

            fun parse(reader: ResponseReader): LoginViaFacebook {
                val __typename = reader.readString(FIELDS[0])!!
                // The reader fills only a fragment whose type condition matches __typename. For
                // __typename OauthToken, asOauthToken holds the token and asOauthException is
                // null, and the reverse holds for OauthException. Any other type name leaves both
                // null.
                val asOauthToken = reader.readFragment<AsOauthToken>(FIELDS[1]) { reader ->
                    AsOauthToken.parse(reader)
                }
                val asOauthException = reader.readFragment<AsOauthException>(FIELDS[2]) { reader ->
                    AsOauthException.parse(reader)
                }
                return LoginViaFacebook(__typename, asOauthToken, asOauthException)
            }
        }
    }

    data class AsOauthToken(
        val __typename: String,
        val token: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // token is a custom scalar, so it goes through the adapter registered for
            // CustomScalarType.TOKEN. The cast is needed because writeCustom and readCustomType
            // take a CustomTypeField.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, token)
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forCustomType("token", "token", null, true, CustomScalarType.TOKEN, null)
            )

            fun parse(reader: ResponseReader): AsOauthToken {
                val __typename = reader.readString(FIELDS[0])!!
                val token = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)
                return AsOauthToken(__typename, token)
            }
        }
    }

    data class AsOauthException(
        val __typename: String,
        val code: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeInt(FIELDS[1], code)
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("code", "code", null, true, null)
            )

            fun parse(reader: ResponseReader): AsOauthException {
                val __typename = reader.readString(FIELDS[0])!!
                // Returns null when the reply has a null code, matching the optional field
                // declared above.
                val code = reader.readInt(FIELDS[1])
                return AsOauthException(__typename, code)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "3d577252fe90f7e0d5d70544e88dae5082d2aaedbb0626e3e6ef14d99fb9231c"

        /**
         * Minified once when the companion is initialised. Its selection must match the FIELDS
         * arrays, because the reader looks up each reply key by the names listed there.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation FacebookAuth(${'$'}token: String!, ${'$'}authorizationCode: AuthorizationCodeEnum) {\n  auth {\n    __typename\n    loginViaFacebook(token: ${'$'}token, authorizationCode: ${'$'}authorizationCode) {\n      __typename\n      ... on OauthToken {\n        token\n      }\n      ... on OauthException {\n        code\n      }\n    }\n  }\n}"
        )

        /**
         * name() returns FacebookAuth, the same name as the mutation declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FacebookAuth"
        }
    }
}
