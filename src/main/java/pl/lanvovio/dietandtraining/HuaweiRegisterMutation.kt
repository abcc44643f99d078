/*
 * Defines an Apollo GraphQL mutation that sends one token string to auth.registerViaHuawei and
 * maps the reply into nested immutable data classes. A caller builds a request body from an
 * instance, which holds the query document and a variables map with token. It then passes the raw
 * JSON reply to parse, which runs SimpleOperationResponseParser with responseFieldMapper. Reading
 * goes top-down: Data reads auth, Auth reads registerViaHuawei, and RegisterViaHuawei fills the
 * OauthToken or OauthException fragment according to __typename. Each nested class keeps a private
 * fields array whose positions match the indexes used by both its invoke reader and its marshaller
 * writer.
 */
package pl.lanvovio.dietandtraining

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
import okio.BufferedSource
import app.exercise.CustomScalarType
import okio.Buffer

data class HuaweiRegisterMutation(
    val token: String
) : Mutation<HuaweiRegisterMutation.Data, HuaweiRegisterMutation.Data, Operation.Variables> {
    /**
     * Returns the fixed hex identifier from the companion, which is the id the library uses for
     * this operation when queries are persisted.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns a query document in string format
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the variables expressed as a [Operation.Variables]
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The name matches the one declared in the mutation text of QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new one-entry map on each call, keyed "token", the variable name the document
        // declares as String!.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["token"] = this@HuaweiRegisterMutation.token
            return result
        }

        // Writes the same single string under "token", so the marshalled variables and valueMap
        // agree.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("token", this@HuaweiRegisterMutation.token)
        }
    }

    override fun composeRequestBody(): okio.ByteString {
        // Delegates with the default scalar adapters; the overload below then asks for the full
        // document text and no persisted-query form.
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString {
        // Passing false then true means autoPersistQueries is off and the query document is
        // included in the body.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): okio.ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
        )
    }

    @Throws(IOException::class)
    override fun parse(byteString: okio.ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
        // actual parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * The parser calls this mapper to build the root Data from the response reader, which starts
     * the Data, Auth, RegisterViaHuawei chain.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
    }

    /**
     * Data is both the raw and the wrapped type here, so the value is returned as is.
     */
    override fun wrapData(data: Data?): Data? = data

    companion object {
        const val OPERATION_ID: String =
            "7b5577d50505e3ebb83c3af438a5ff1d03c0772c622e3e76478cbe46a935346e"

        /**
         * The ${'$'} form emits a literal dollar sign, because a bare $ would start a Kotlin
         * string template; trimIndent runs first, then the library minifies the text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            mutation HuaweiRegister(${'$'}token: String!) {
              auth {
                __typename
                registerViaHuawei(token: ${'$'}token) {
                  __typename
                  ... on OauthToken {
                    token
                  }
                  ... on OauthException {
                    code
                  }
                }
              }
            }
            """.trimIndent()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "HuaweiRegister"
        }
    }

    data class Data(
        val auth: Auth?
    ) : Operation.Data {
        /**
         * Writes auth through its own marshaller; a null auth leads to a null object being written
         * for the field.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(Data.fields[0], auth?.marshaller())
        }

        companion object {
            /**
             * The single entry is optional (the true flag), so auth may be read as null.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "auth", "auth",
                    null, true, null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The block runs only when the object is present in the reply, and it hands the
                // nested reader to Auth.invoke.
                val auth = reader.readObject<Auth>(Data.fields[0]) { Auth.invoke(it) }
                return Data(
                    auth = auth
                )
            }
        }
    }

    data class Auth(
        val __typename: String,
        val registerViaHuawei: RegisterViaHuawei?
    ) {
        /**
         * Writes the fields in the same order as fields, first __typename and then the nested
         * result.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(Auth.fields[0], __typename)
            writer.writeObject(Auth.fields[1], registerViaHuawei?.marshaller())
        }

        companion object {
            /**
             * The argument map binds registerViaHuawei's token argument to the operation variable
             * named token, which mirrors registerViaHuawei(token: $token) in the document.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forObject(
                    "registerViaHuawei", "registerViaHuawei",
                    mapOf(
                        "token" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "token"
                        )
                    ), true, null
                )
            )

            operator fun invoke(reader: ResponseReader): Auth {
                // __typename is declared non-optional, and the !! throws a NullPointerException if
                // the reply omits it.
                val __typename = reader.readString(Auth.fields[0])!!
                val registerViaHuawei = reader.readObject<RegisterViaHuawei>(Auth.fields[1]) {
                    RegisterViaHuawei.invoke(
                        it
                    )
                }
                return Auth(
                    __typename = __typename,
                    registerViaHuawei = registerViaHuawei
                )
            }
        }
    }

    data class RegisterViaHuawei(
        val __typename: String,
        val asOauthToken: AsOauthToken?,
        val asOauthException: AsOauthException?
    ) {
        /**
         * Both fragment writes are issued; for a parsed value at most one of them has a non-null
         * marshaller, because each fragment matches a different __typename.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RegisterViaHuawei.fields[0], __typename)
            writer.writeFragment(asOauthToken?.marshaller())
            writer.writeFragment(asOauthException?.marshaller())
        }

        companion object {
            // Inline fragments, one per possible result type
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(
                            arrayOf(
                                "OauthToken"
                            )
                        )
                    )
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(
                            arrayOf(
                                "OauthException"
                            )
                        )
                    )
                )
            )

            /**
             * For example, a __typename of "OauthToken" fills asOauthToken and leaves
             * asOauthException null, and any other type name leaves both null.
             */
            operator fun invoke(reader: ResponseReader): RegisterViaHuawei {
                val __typename = reader.readString(RegisterViaHuawei.fields[0])!!
                // The type condition on fields[1] makes the reader run this block only when
                // __typename is OauthToken.
                val asOauthToken = reader.readFragment<AsOauthToken>(RegisterViaHuawei.fields[1]) {
                    AsOauthToken.invoke(
                        it
                    )
                }
                val asOauthException =
                    reader.readFragment<AsOauthException>(RegisterViaHuawei.fields[2]) {
                        AsOauthException.invoke(
                            it
                        )
                    }
                return RegisterViaHuawei(
                    __typename = __typename,
                    asOauthToken = asOauthToken,
                    asOauthException = asOauthException
                )
            }
        }
    }

    data class AsOauthToken(
        val __typename: String,
        val token: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(AsOauthToken.fields[0], __typename)
            // The cast holds because fields[1] was built with forCustomType. The writer needs the
            // custom-type field to encode token through the scalar adapters.
            writer.writeCustom(
                AsOauthToken.fields[1] as ResponseField.CustomTypeField,
                token
            )
        }

        companion object {
            /**
             * token is an optional custom scalar of type CustomScalarType.TOKEN, not a plain
             * string, so it is read and written through the scalar adapters given to parse.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forCustomType(
                    "token", "token",
                    null, true, CustomScalarType.TOKEN, null
                )
            )

            operator fun invoke(reader: ResponseReader): AsOauthToken {
                val __typename = reader.readString(AsOauthToken.fields[0])!!
                // Reads token as a String through the adapter for its custom scalar type; the
                // value is null when the reply has no token.
                val token = reader.readCustomType<String>(
                    AsOauthToken.fields[1] as ResponseField.CustomTypeField
                )
                return AsOauthToken(
                    __typename = __typename,
                    token = token
                )
            }
        }
    }

    data class AsOauthException(
        val __typename: String,
        val code: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(AsOauthException.fields[0], __typename)
            // code is nullable, and writeInt accepts a null value for it.
            writer.writeInt(AsOauthException.fields[1], code)
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forInt(
                    "code", "code",
                    null, true, null
                )
            )

            /**
             * Reads the non-null __typename and then the optional integer code, in the same order
             * as fields.
             */
            operator fun invoke(reader: ResponseReader): AsOauthException {
                val __typename = reader.readString(AsOauthException.fields[0])!!
                val code = reader.readInt(AsOauthException.fields[1])
                return AsOauthException(
                    __typename = __typename,
                    code = code
                )
            }
        }
    }
}
