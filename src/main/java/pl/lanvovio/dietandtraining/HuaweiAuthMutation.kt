/*
 * Defines a GraphQL mutation for the Apollo client. It sends one string variable, token, and reads
 * back an auth object whose loginViaHuawei field holds either an OauthToken (with a token) or an
 * OauthException (with a code). The outer class gives Apollo the query text, name, id and
 * variables. It builds request bodies with OperationRequestBodyComposer and parses responses with
 * SimpleOperationResponseParser. Parsing runs top-down: Data.invoke calls Auth.invoke, which calls
 * LoginViaHuawei.invoke, which tries each fragment. Each nested class has a FIELDS array that its
 * reader and its marshaller both index by position, so the entries must keep their order.
 */
package pl.lanvovio.dietandtraining

import okio.Buffer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import okio.BufferedSource
import okio.ByteString
import app.exercise.CustomScalarType

data class HuaweiAuthMutation (val token: String) : Mutation<HuaweiAuthMutation.Data, HuaweiAuthMutation.Data, Operation.Variables> {
  /**
   * Excluded from serialization. The anonymous object reads token from the enclosing instance on
   * every call, so both methods always use this mutation's token.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call with the single key "token". That key matches the $token
    // variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["token"] = token
      return result
    }

    // The key written here must match the variable name in the query and the "variableName" entry
    // in Auth.FIELDS, or the server gets no value for $token.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("token", token)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Parsing starts here: the mapper passes the root reader to Data.invoke, which walks down
   * through Auth, LoginViaHuawei and the fragment classes.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Passes autoPersistQueries false and withQueryDocument true. The composed body therefore
   * carries the full query text and is not set up for persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * The no-argument call fills in default adapters and then goes through the overload above to the
   * three-argument version.
   */
  override fun composeRequestBody(): ByteString =
      composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer and calls the source overload. Every parse overload ends
   * in SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Returns data unchanged, because the first two type parameters of Mutation are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val auth: Auth?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], auth?.marshaller())
    }

    companion object {
      /**
       * Holds one nullable object field, auth; index 0 is used by both invoke and marshaller.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("auth", "auth", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          // If the response has a null auth, readObject gives null and Data.auth stays null.
          val auth = readObject<Auth>(FIELDS[0]) { reader ->
            Auth(reader)
          }
          Data(
            auth = auth
          )
        }
      }
    }
  }

  data class Auth(
    val __typename: String,
    val loginViaHuawei: LoginViaHuawei?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], loginViaHuawei?.marshaller())
    }

    companion object {
      /**
       * The argument map tells Apollo that the token argument of loginViaHuawei takes its value
       * from the operation variable named token, not from a literal.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
            "loginViaHuawei",
            "loginViaHuawei",
            mapOf<String, Any>(
          "token" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "token"
          )
        ),
            true,
            null
        )
      )

      operator fun invoke(reader: ResponseReader): Auth {
        return reader.run {
          // __typename is declared non-nullable, so !! throws a NullPointerException if the
          // response lacks it.
          val __typename = readString(FIELDS[0])!!
          val loginViaHuawei = readObject<LoginViaHuawei>(FIELDS[1]) { reader ->
            LoginViaHuawei(reader)
          }
          Auth(
            __typename = __typename,
            loginViaHuawei = loginViaHuawei
          )
        }
      }
    }
  }

  data class LoginViaHuawei(
    val __typename: String,
    val asOauthToken: AsOauthToken?,
    val asOauthException: AsOauthException?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // Fragments are written without a field key, so their fields merge into this object next to
      // __typename.
      writer.writeFragment(asOauthToken?.marshaller())
      writer.writeFragment(asOauthException?.marshaller())
    }

    companion object {
      /**
       * Index 0 is the plain type name. Indexes 1 and 2 are fragments keyed on the type conditions
       * OauthToken and OauthException.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment(
            "__typename",
            "__typename",
            listOf<ResponseField.Condition>(
          ResponseField.Condition.typeCondition(arrayOf("OauthToken"))
        )
        ),
        ResponseField.forFragment(
            "__typename",
            "__typename",
            listOf<ResponseField.Condition>(
          ResponseField.Condition.typeCondition(arrayOf("OauthException"))
        )
        )
      )

      operator fun invoke(reader: ResponseReader): LoginViaHuawei {
        return reader.run {
          val __typename = readString(FIELDS[0])!!
          // readFragment gives an object only when __typename meets the fragment's type condition.
          // For example, __typename "OauthException" leaves asOauthToken null and fills
          // asOauthException with its code.
          val asOauthToken = reader.readFragment<AsOauthToken>(FIELDS[1]) { reader ->
            AsOauthToken(reader)
          }
          val asOauthException = reader.readFragment<AsOauthException>(FIELDS[2]) { reader ->
            AsOauthException(reader)
          }
          LoginViaHuawei(
            __typename = __typename,
            asOauthToken = asOauthToken,
            asOauthException = asOauthException
          )
        }
      }
    }
  }

  data class AsOauthException(
    val __typename: String,
    val code: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // code is nullable and passed as is, including null.
      writer.writeInt(FIELDS[1], code)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("code", "code", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsOauthException {
        return reader.run {
          val __typename = readString(FIELDS[0])!!
          val code = readInt(FIELDS[1])
          AsOauthException(
            __typename = __typename,
            code = code
          )
        }
      }
    }
  }

  data class AsOauthToken(
    val __typename: String,
    val token: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // FIELDS is typed as ResponseField, so the cast is needed. Index 1 was made with
      // forCustomType, so the cast holds only while that order stays.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, token)
    }

    companion object {
      /**
       * token is declared as the custom scalar CustomScalarType.TOKEN. Its value goes through the
       * ScalarTypeAdapters given to parse, with DEFAULT used when the caller passes none.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("token", "token", null, true, CustomScalarType.TOKEN, null)
      )

      operator fun invoke(reader: ResponseReader): AsOauthToken {
        return reader.run {
          val __typename = readString(FIELDS[0])!!
          // Uses the same cast and index as marshaller. Reordering FIELDS would break both.
          val token = readCustomType<String>(FIELDS[1] as
              ResponseField.CustomTypeField)
          AsOauthToken(
            __typename = __typename,
            token = token
          )
        }
      }
    }
  }

  companion object {
    /**
     * Fixed constant returned by operationId().
     */
    const val OPERATION_ID: String =
        "5a68abbe0cf670c08b6e7f3365d8779a3a5a5da70730afcb532bf9d9f4087969"

    /**
     * ${'$'} emits a literal dollar sign, so $token is not read as a Kotlin template. trimMargin
     * removes everything up to each "|". The minified text is built once, when the companion is
     * initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation HuaweiAuth(${'$'}token: String!) {
      |  auth {
      |    __typename
      |    loginViaHuawei(token: ${'$'}token) {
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

    /**
     * The name must match the operation name "HuaweiAuth" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "HuaweiAuth"
    }
  }
}
