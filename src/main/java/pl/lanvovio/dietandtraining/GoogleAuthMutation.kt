/*
 * Describes a single GraphQL mutation, named GoogleAuth, that sends a token string and reads back
 * either an OAuth token or an error code. The outer class supplies the query text, operation id,
 * name and variables, and composes and parses request and response bodies through Apollo helpers.
 * A response is read top-down: Data reads auth, Auth reads loginViaGoogle, and LoginViaGoogle
 * picks the fragment type by __typename. Every nested class has a marshaller that writes the same
 * fields back in the same order as its invoke reads them.
 */
package pl.lanvovio.dietandtraining

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import app.exercise.CustomScalarType
import okio.BufferedSource
import okio.ByteString

/**
 * Only token is in the primary constructor, so data-class equality, hashCode and copy depend on
 * token alone; the variables object in the body is rebuilt for each instance.
 */
data class GoogleAuthMutation(
        val token: String
) : Mutation<GoogleAuthMutation.Data, GoogleAuthMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * The mapper hands the reader to Data.invoke, which starts the nested chain of invoke calls.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
    }

    /**
     * Data and the wrapped type are the same type here, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * With autoPersistQueries set to false and withQueryDocument set to true, the full query text
     * is sent with the variables.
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

    /**
     * Same as the first overload, but it uses the default scalar adapters, so no custom adapter
     * for the TOKEN scalar is supplied.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * All parse overloads end here: the ByteString versions wrap the bytes in a Buffer, and the
     * versions without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
    )

    /**
     * Buffer().write returns the Buffer itself, which is a BufferedSource, so this call resolves
     * to the source-based overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(
            source = Buffer().write(byteString),
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun parse(source: BufferedSource): Response<Data> = parse(
            source = source,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun parse(byteString: ByteString): Response<Data> = parse(
            byteString = byteString,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    companion object {
        const val OPERATION_ID: String = "67b3138d224656d6ccbcff3bac5363e9181599ad9dde6d2bf8e14a3da17a9969"

        // Inside the raw string, ${'$'} yields a literal dollar sign for the GraphQL variable.
        // trimMargin strips everything up to each '|', and minify compacts the text. The
        // __typename requests are what the reader uses to choose between the OauthToken and
        // OauthException fragments.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                |mutation GoogleAuth(${'$'}token: String!) {
                |  auth {
                |    __typename
                |    loginViaGoogle(token: ${'$'}token) {
                |      __typename
                |      ... on OauthToken {
                |        token
                |      }
                |      ... on OauthException {
                |        code
                |      }
                |    }
                |  }
                |}
                """.trimMargin()
        )

        // The returned name matches the mutation name written in QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GoogleAuth"
        }
    }

    data class Data(
            val auth: Auth?
    ) : Operation.Data {
        /**
         * A null auth is passed to writeObject as a null marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.auth?.marshaller())
        }

        companion object {
            /**
             * The true argument marks auth as optional, which matches the nullable auth property.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                            "auth",
                            "auth",
                            null,
                            true,
                            null
                    )
            )

            /**
             * The lambda's reader is the nested reader for the auth object, and it is passed on to
             * Auth.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    auth = reader.readObject(
                            RESPONSE_FIELDS[0]
                    ) { reader ->
                        Auth.invoke(reader)
                    }
            )
        }
    }

    data class Auth(
            val __typename: String,
            val loginViaGoogle: LoginViaGoogle?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Auth.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@Auth.loginViaGoogle?.marshaller())
        }

        companion object {
            /**
             * Indexes 0 and 1 are shared by invoke and marshaller, so reordering this array
             * changes which field each reads or writes. The argument map tells Apollo to take
             * loginViaGoogle's token argument from the variable named token, supplied by the
             * variables object below.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            "__typename",
                            "__typename",
                            null,
                            false,
                            null
                    ),
                    ResponseField.forObject(
                            "loginViaGoogle",
                            "loginViaGoogle",
                            mapOf("token" to mapOf("kind" to "Variable", "variableName" to "token")),
                            true,
                            null
                    )
            )

            /**
             * __typename is declared non-optional, and the !! throws a NullPointerException if the
             * reader returns null for it.
             */
            operator fun invoke(reader: ResponseReader): Auth = Auth(
                    __typename = reader.readString(
                            RESPONSE_FIELDS[0]
                    )!!,
                    loginViaGoogle = reader.readObject(
                            RESPONSE_FIELDS[1]
                    ) { reader ->
                        LoginViaGoogle.invoke(reader)
                    }
            )
        }
    }

    /**
     * The result is one of two concrete types. The asOauthToken and asOauthException properties
     * hold the fragment whose type condition matches __typename. For example, a response with
     * __typename "OauthException" fills asOauthException, and asOauthToken stays null.
     */
    data class LoginViaGoogle(
            val __typename: String,
            val asOauthToken: AsOauthToken?,
            val asOauthException: AsOauthException?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@LoginViaGoogle.__typename)
            writer.writeFragment(this@LoginViaGoogle.asOauthToken?.marshaller())
            writer.writeFragment(this@LoginViaGoogle.asOauthException?.marshaller())
        }

        companion object {
            /**
             * Both fragment entries use "__typename" as their key and differ only in their type
             * condition, so the condition alone decides which one applies.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            "__typename",
                            "__typename",
                            null,
                            false,
                            null
                    ),
                    ResponseField.forFragment(
                            "__typename",
                            "__typename",
                            listOf(ResponseField.Condition.typeCondition(arrayOf(
                                    "OauthToken"
                            )))
                    ),
                    ResponseField.forFragment(
                            "__typename",
                            "__typename",
                            listOf(ResponseField.Condition.typeCondition(arrayOf(
                                    "OauthException"
                            )))
                    )
            )

            /**
             * Both fragments are tried in order, token first, then exception; each returns null
             * when its condition does not match.
             */
            operator fun invoke(reader: ResponseReader): LoginViaGoogle = LoginViaGoogle(
                    __typename = reader.readString(
                            RESPONSE_FIELDS[0]
                    )!!,
                    asOauthToken = reader.readFragment(
                            RESPONSE_FIELDS[1]
                    ) { reader ->
                        AsOauthToken.invoke(reader)
                    },
                    asOauthException = reader.readFragment(
                            RESPONSE_FIELDS[2]
                    ) { reader ->
                        AsOauthException.invoke(reader)
                    }
            )
        }
    }

    /**
     * Holds the success branch. token is declared as the custom scalar CustomScalarType.TOKEN and
     * read as a String, and it is nullable.
     */
    data class AsOauthToken(
            val __typename: String,
            val token: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@AsOauthToken.__typename)
            // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField, while
            // writeCustom takes a CustomTypeField. Index 1 is the forCustomType entry.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsOauthToken.token)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            "__typename",
                            "__typename",
                            null,
                            false,
                            null
                    ),
                    ResponseField.forCustomType(
                            "token",
                            "token",
                            null,
                            true,
                            CustomScalarType.TOKEN,
                            null
                    )
            )

            /**
             * readCustomType converts the raw value through the scalar adapters passed to parse
             * for the TOKEN type.
             */
            operator fun invoke(reader: ResponseReader): AsOauthToken = AsOauthToken(
                    __typename = reader.readString(
                            RESPONSE_FIELDS[0]
                    )!!,
                    token = reader.readCustomType<String>(
                            RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
            )
        }
    }

    /**
     * Holds the failure branch; code is an optional Int and is null when the response omits it.
     */
    data class AsOauthException(
            val __typename: String,
            val code: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@AsOauthException.__typename)
            // writeInt receives the nullable code as is, so a missing code is written as null.
            writer.writeInt(RESPONSE_FIELDS[1], this@AsOauthException.code)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            "__typename",
                            "__typename",
                            null,
                            false,
                            null
                    ),
                    ResponseField.forInt(
                            "code",
                            "code",
                            null,
                            true,
                            null
                    )
            )

            operator fun invoke(reader: ResponseReader): AsOauthException = AsOauthException(
                    __typename = reader.readString(
                            RESPONSE_FIELDS[0]
                    )!!,
                    code = reader.readInt(
                            RESPONSE_FIELDS[1]
                    )
            )
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new map is built on each call. The "token" key must match both the $token variable in
        // the query and the variableName in loginViaGoogle's argument map.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["token"] = this@GoogleAuthMutation.token
            return result
        }

        // Writes the same single token entry as valueMap, but as a string input field for the
        // serialized request variables.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("token", this@GoogleAuthMutation.token)
        }
    }
}
