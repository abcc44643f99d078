/*
 * Sends a GraphQL mutation that renames the current user's profile, and turns the reply back into
 * typed Kotlin objects with the Apollo Android runtime. The operation supplies its name, id,
 * minified document and one `name` variable; OperationRequestBodyComposer builds the request body
 * from these, and SimpleOperationResponseParser reads the reply through responseFieldMapper.
 * Parsing descends through nested mappers, Data to Me to ChangeName, and ChangeName fills each
 * fragment slot only when the returned __typename matches that slot's type condition. Each nested
 * class also has a marshaller that writes its fields back by the same indexes, so every
 * responseFields array must stay in step with QUERY_DOCUMENT.
 */
package pl.lanvovio.dietandtraining.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.BufferedSource
import okio.ByteString
import okio.Buffer

/**
 * Being a data class, two instances with the same name compare equal. Nothing else in the class
 * holds state, since every other value derives from name or from constants.
 */
data class ChangeProfileNameMutation(
  val name: String
) : Mutation<ChangeProfileNameMutation.Data, ChangeProfileNameMutation.Data, Operation.Variables> {
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {

    // Variable values keyed by their GraphQL name
    override fun valueMap(): Map<String, Any?> {
      // The map holds non-null values only, and name is a non-null String. QUERY_DOCUMENT declares
      // $name as String!, so the key must always be present.
      val result = mutableMapOf<String, Any>()
      result["name"] = name
      return result
    }

    // Writes the variables into the request body
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          // The key "name" must match both `$name` in QUERY_DOCUMENT and the "variableName" entry
          // in MeMapper's argument map.
          writer.writeString("name", name)
        }
      }
    }
  }

  /**
   * Returns the same constant for every instance, whatever name holds.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped data type here, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this with a reader positioned at the reply's root data object, and it hands
   * off to DataMapper.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.DataMapper.map(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Per the parameter names of the three-argument overload, this means autoPersistQueries false
   * and withQueryDocument true. The body therefore carries the full query text.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * All four parse overloads end in the BufferedSource-with-adapters version. Default adapters are
   * enough because the fields read are only String, Int and lists of them.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is first copied into a fresh Buffer so that it can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * me is nullable because its ResponseField is marked optional. A null `me` in the reply yields
   * Data(null).
   */
  data class Data(val me: Me?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Index 0 refers to the "me" entry in DataMapper's responseFields. The marshaller is
          // null when me is null.
          writer.writeObject(responseFields[0], me?.marshaller())
        }
      }
    }

    companion object DataMapper {
      /**
       * The arguments are response name, field name, no arguments, optional true, and no
       * conditions.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
      )

      fun map(reader: ResponseReader): Data {
        // The lambda maps the nested object only when one is present; otherwise me stays null.
        return Data(reader.readObject(responseFields[0]) {
          Me.MeMapper.map(it)
        })
      }
    }
  }

  /**
   * __typename is non-null, while changeName may be null when the server returns no result object.
   */
  data class Me(val __typename: String, val changeName: ChangeName?) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(responseFields[0], __typename)
          writer.writeObject(responseFields[1], changeName?.marshaller())
        }
      }
    }

    companion object MeMapper {
      // changeName takes the operation's "name" variable as its argument
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("changeName", "changeName",
            mapOf(
              "name" to mapOf(
                "kind" to "Variable",
                "variableName" to "name")), true, null)
      )

      fun map(reader: ResponseReader): Me {
        // The __typename field is declared non-optional, so a reply without it throws a
        // NullPointerException at `!!` instead of building a partial Me.
        return Me(reader.readString(responseFields[0])!!, reader.readObject(responseFields[1]) {
          ChangeName.ChangeNameMapper.map(it)
        })
      }
    }
  }

  /**
   * Holds the mutation result. At most the fragment matching __typename is filled, and the other
   * property stays null.
   */
  data class ChangeName(
    val __typename: String,
    val asBasicMutationSuccess: AsBasicMutationSuccess?,
    val asValidationException: AsValidationException?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(responseFields[0], __typename)
          // Both fragments are always passed to writeFragment. The one that was not read has a
          // null marshaller.
          writer.writeFragment(asBasicMutationSuccess?.marshaller())
          writer.writeFragment(asValidationException?.marshaller())
        }
      }
    }

    companion object ChangeNameMapper {
      // Inline fragments selected by the concrete result type
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(
              ResponseField.Condition.typeCondition(
                arrayOf(
                  "BasicMutationSuccess")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(
              ResponseField.Condition.typeCondition(
                arrayOf(
                  "ValidationException"))))
      )

      /**
       * Example: a reply with __typename "ValidationException" yields asBasicMutationSuccess null
       * and asValidationException filled, and "BasicMutationSuccess" does the reverse. Both
       * variants select code, so that Int is available on either one.
       */
      fun map(reader: ResponseReader): ChangeName {
        return ChangeName(reader.readString(responseFields[0])!!,
            reader.readFragment(responseFields[1]) {
          AsBasicMutationSuccess.AsBasicMutationSuccessMapper.map(it)
        }, reader.readFragment(responseFields[2]) {
          AsValidationException.AsValidationExceptionMapper.map(it)
        })
      }
    }
  }

  /**
   * code is nullable, matching its optional ResponseField.
   */
  data class AsBasicMutationSuccess(val __typename: String, val code: Int?) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(responseFields[0], __typename)
          writer.writeInt(responseFields[1], code)
        }
      }
    }

    companion object AsBasicMutationSuccessMapper {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("code", "code", null, true, null)
      )

      fun map(reader: ResponseReader): AsBasicMutationSuccess {
        return AsBasicMutationSuccess(reader.readString(responseFields[0])!!,
            reader.readInt(responseFields[1]))
      }
    }
  }

  data class AsValidationException(
    val __typename: String,
    val code: Int?,
    val messages: List<String?>?,
    val details: List<Detail?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(responseFields[0], __typename)
          writer.writeInt(responseFields[1], code)
          // Null list elements are written as null strings, and a null list writes nothing inside
          // the lambda.
          writer.writeList(responseFields[2], messages) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeString(it) }
          }
          // Each Detail writes itself through its own marshaller, and a null entry passes a null
          // marshaller.
          writer.writeList(responseFields[3], details) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
        }
      }
    }

    companion object AsValidationExceptionMapper {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("code", "code", null, true, null),
        ResponseField.forList("messages", "messages", null, true, null),
        ResponseField.forList("details", "details", null, true, null)
      )

      /**
       * Index order here is __typename, code, messages, details, and it must match the write order
       * in the marshaller above.
       */
      fun map(reader: ResponseReader): AsValidationException {
        return AsValidationException(reader.readString(responseFields[0])!!,
            reader.readInt(responseFields[1]),
            reader.readList<String>(responseFields[2]) {
          it.readString()
        }, reader.readList<Detail>(responseFields[3]) {
          // Each element of details is an object that DetailMapper reads into a Detail.
          it.readObject {
            Detail.DetailMapper.map(it)
          }
        })
      }
    }
  }

  /**
   * Pairs a field name with its messages, inside the details list of a ValidationException.
   */
  data class Detail(
    val __typename: String,
    val fieldName: String?,
    val messages: List<String?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(responseFields[0], __typename)
          writer.writeString(responseFields[1], fieldName)
          writer.writeList(responseFields[2], messages) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeString(it) }
          }
        }
      }
    }

    companion object DetailMapper {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fieldName", "fieldName", null, true, null),
        ResponseField.forList("messages", "messages", null, true, null)
      )

      /**
       * fieldName and messages are optional and may come back null; only __typename is enforced
       * with `!!`.
       */
      fun map(reader: ResponseReader): Detail {
        return Detail(reader.readString(responseFields[0])!!,
            reader.readString(responseFields[1]), reader.readList<String>(responseFields[2]) {
              it.readString()
            })
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId() for every instance.
     */
    const val OPERATION_ID: String =
        "89dfc26ffb65f52e3b1115f0c5586ac866cdb34b76f79d2d8c647678f43dec84"

    /**
     * Minified once, when the companion is initialised. Field names, fragment type names and the
     * `$name` variable here must stay aligned with the mapper arrays above.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation changeProfileName(\$name: String!) {\n" +
        "  me {\n" +
        "    __typename\n" +
        "    changeName(name: \$name) {\n" +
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
        "}")

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "changeProfileName"
    }
  }
}
