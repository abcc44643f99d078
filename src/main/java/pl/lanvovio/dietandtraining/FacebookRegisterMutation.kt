/*
 * Defines one GraphQL mutation that registers with a Facebook token and reads the result back into
 * typed objects. The outer class holds the inputs. It hands itself to OperationRequestBodyComposer
 * to build the request body, and it passes response bytes to SimpleOperationResponseParser. That
 * parser calls responseFieldMapper, which starts Data.Parser.read. Reading then goes down through
 * Data, Auth and RegisterViaFacebook to one of the two fragment types. Each reader pulls fields by
 * index from its own RESPONSE_FIELDS array, and each marshaller writes the same fields back in the
 * same order, so the arrays, the read calls and the query document must change together.
 */
package pl.lanvovio.dietandtraining

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import app.exercise.ClientPlatform
import app.exercise.CustomScalarType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The authorization code defaults to Input.absent(), so FacebookRegisterMutation("abc") carries
 * only the token and leaves the second variable out entirely instead of sending null.
 */
data class FacebookRegisterMutation(
  val token: String,
  val authorizationCode: Input<ClientPlatform> = Input.absent()
) : Mutation<FacebookRegisterMutation.Data, FacebookRegisterMutation.Data, Operation.Variables> {
  // The authorization code is only sent when it was explicitly defined.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on each call; the token key is always present, so
    // FacebookRegisterMutation("abc") gives {token=abc}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["token"] = this@FacebookRegisterMutation.token
      if (this@FacebookRegisterMutation.authorizationCode.defined) {
        // A defined Input whose value is null still adds the key with a null value, which differs
        // from the absent default where the key is missing.
        this["authorizationCode"] = this@FacebookRegisterMutation.authorizationCode.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("token", token)
      if (authorizationCode.defined) {
        // The enum is sent as its rawValue string; for a defined Input holding null, the safe call
        // yields null and the field is written as null.
        writer.writeString("authorizationCode", this@FacebookRegisterMutation.authorizationCode.value?.rawValue)
      }
    }

  }

  /**
   * The fixed identifier stands for the whole document when the composer is asked for persisted
   * queries.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * SimpleOperationResponseParser uses this mapper to turn the response's data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data.Parser.read(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so that every parse overload ends in the
   * BufferedSource version.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the query document is included, so the server receives the full
   * text rather than only OPERATION_ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val auth: Auth?
  ) : Operation.Data {
    // A null auth is written as a null object field, mirroring what the reader accepts.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], auth?.marshaller())
    }


    companion object Parser {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
        "auth",
        "auth",
        null,
        true, null)
      )

      /**
       * readObject yields null when the response holds null for auth, giving Data(null); otherwise
       * the nested reader builds Auth.
       */
      fun read(reader: ResponseReader): Data {
        val auth = reader.readObject<Auth>(RESPONSE_FIELDS[0]) { reader ->
          Auth.Parser.read(reader)
        }
        return Data(auth)
      }
    }

  }

  /**
   * Auth only wraps the register result and carries its own __typename, which is read alongside
   * it.
   */
  data class Auth(
    val `__typename`: kotlin.String,
    val registerViaFacebook: RegisterViaFacebook?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], `__typename`)
          writer.writeObject(RESPONSE_FIELDS[1], registerViaFacebook?.marshaller())
      }


    companion object Parser {
      // The field's arguments are bound to the operation's variables.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
        "__typename",
        "__typename",
        null,
        false, null),
        ResponseField.forObject(
        "registerViaFacebook", "registerViaFacebook",
        mapOf(
          "token" to mapOf(
            "kind" to "Variable",
            "variableName" to "token"),
          "authorizationCode" to mapOf(
            "kind" to "Variable",
            "variableName" to "authorizationCode")),
        true, null)
      )

      fun read(reader: ResponseReader): Auth {
        // __typename is declared non-nullable, so a response without it fails here with a
        // NullPointerException instead of producing a partial object.
        val `__typename` = reader.readString(RESPONSE_FIELDS[0])!!

        val registerViaFacebook = reader.readObject<RegisterViaFacebook>(RESPONSE_FIELDS[1]) { reader ->
          RegisterViaFacebook.Parser.read(reader)
        }

        return Auth(`__typename`, registerViaFacebook)
      }

    }
  }

  data class RegisterViaFacebook(
    val `__typename`: kotlin.String,
    val asOauthToken: AsOauthToken?,
    val asOauthException: AsOauthException?
  ) {
    /**
     * The typename is written first, then whichever fragment objects are present, in the same
     * order the reader consumes them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], `__typename`)
          writer.writeFragment(asOauthToken?.marshaller())
          writer.writeFragment(asOauthException?.marshaller())
      }


    companion object Parser {
      // Each inline fragment is only read when the response has the matching type.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
        "__typename",
        "__typename",
        null,
        false, null),
        ResponseField.forFragment("__typename",
        "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("OauthToken")))),
        ResponseField.forFragment("__typename",
        "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("OauthException"))))
      )

      /**
       * The typename decides the branch. For "OauthToken", asOauthToken is filled and
       * asOauthException stays null. For a type matching neither condition, both stay null.
       */
      fun read(reader: ResponseReader): RegisterViaFacebook {
        val `__typename` = reader.readString(RESPONSE_FIELDS[0])!!

        val asOauthToken = reader.readFragment<AsOauthToken>(RESPONSE_FIELDS[1]) { reader ->
          AsOauthToken.Parser.read(reader)
        }

        val asOauthException = reader.readFragment<AsOauthException>(RESPONSE_FIELDS[2]) { reader ->
          AsOauthException.Parser.read(reader)
        }

        return RegisterViaFacebook(`__typename`, asOauthToken, asOauthException)
      }

    }
  }

  data class AsOauthToken(
    val `__typename`: kotlin.String,
    val token: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], `__typename`)
          // The token is a custom scalar, so it goes through the adapter registered for
          // CustomScalarType.TOKEN rather than being written as a plain string.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
          token as kotlin.Any?)
      }


    companion object Parser {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
        "__typename",
        "__typename",
        null,
        false, null),
        ResponseField.forCustomType("token",
        "token",
        null,
        true, CustomScalarType.TOKEN, null)
      )

      fun read(reader: ResponseReader): AsOauthToken {
        val `__typename` = reader.readString(RESPONSE_FIELDS[0])!!

        // The cast is required because readCustomType only accepts a CustomTypeField, and this
        // index was built with forCustomType.
        val token = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)

        return AsOauthToken(`__typename`, token)
      }

    }
  }

  data class AsOauthException(
    val `__typename`: kotlin.String,
    val code: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], `__typename`)
          // code is nullable in both the field definition and the class, so a missing code
          // round-trips as null.
          writer.writeInt(RESPONSE_FIELDS[1], code)
      }


    companion object Parser {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
        "__typename",
        "__typename",
        null,
        false, null),
        ResponseField.forInt(
        "code",
        "code",
        null,
        true, null)
      )

      fun read(reader: ResponseReader): AsOauthException {
        // As in the other readers, __typename must be present; code may be absent and then reads
        // as null.
        val `__typename` = reader.readString(RESPONSE_FIELDS[0])!!

        val code = reader.readInt(RESPONSE_FIELDS[1])

        return AsOauthException(`__typename`, code)
      }

    }
  }

  companion object {
    const val OPERATION_ID: String =
        "b2567bcfa71525368c736540c95ee5a21ce204b9c53637e4446380148818b448"

    /**
     * In the raw string, ${'$'} produces a literal dollar sign for the GraphQL variables,
     * trimMargin drops the leading bars, and the minifier collapses the whitespace before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |mutation FacebookRegister(${'$'}token: String!, ${'$'}authorizationCode: AuthorizationCodeEnum) {
      |  auth {
      |    __typename
      |    registerViaFacebook(token: ${'$'}token, authorizationCode: ${'$'}authorizationCode) {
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
     * The returned name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FacebookRegister"
    }
  }
}
