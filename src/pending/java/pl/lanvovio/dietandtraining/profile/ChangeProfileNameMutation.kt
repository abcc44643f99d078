package pl.lanvovio.dietandtraining.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import java.io.IOException
import l5.j_2
import l5.l_2
import n5.f_2
import n5.g_2
import n5.h_2
import n5.k_2
import n5.m_2
import n5.n_2
import n5.o_2
import n5.p_2
import okio.BufferedSource
import okio.ByteString

data class ChangeProfileNameMutation(
  val name: String
) : j_2<ChangeProfileNameMutation.Data, ChangeProfileNameMutation.Data, Operation.Variables> {
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {

    // Variable values keyed by their GraphQL name
    override fun c(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match $name in QUERY_DOCUMENT and the variableName given to changeName in
      // MeMapper.
      result["name"] = name
      return result
    }

    // Writes the variables into the request body
    override fun b(): f_2 {
      return object : f_2 {
        @Throws(IOException::class)
        override fun a(writer: g_2) {
          writer.a("name", name)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun a(responseReader: n_2): Data = Data.DataMapper.map(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * By the override's parameter names, this means autoPersistQueries = false and withQueryDocument
   * = true, with the default adapters.
   */
  fun composeRequestBody(): ByteString = h_2.a(this, false,
      true, ScalarTypeAdapters.d_4)

  fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      h_2.a(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = h_2.a(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.d_4)

  @Throws(IOException::class)
  fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.d_4)

  @Throws(IOException::class)
  fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      p_2.b(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(qo.f_2().R0(byteString), scalarTypeAdapters)

  data class Data(val me: Me?) : Operation.Data {
    override fun a(): m_2 {
      return object : m_2 {
        override fun a(writer: o_2) {
          // Indices refer to the companion's responseFields. The order there must match every
          // index used in map and in the marshaller.
          writer.e(responseFields[0], me?.marshaller())
        }
      }
    }

    companion object DataMapper {
      private val responseFields: Array<l_2> = arrayOf(
        l_2.h("me", "me", null, true, null)
      )

      fun map(reader: n_2): Data {
        // me is nullable, so a null "me" in the response yields Data(null) without calling
        // MeMapper.
        return Data(reader.a(responseFields[0]) {
          Me.MeMapper.map(it)
        })
      }
    }
  }

  data class Me(val __typename: String, val changeName: ChangeName?) {
    fun marshaller(): m_2 {
      return object : m_2 {
        override fun a(writer: o_2) {
          writer.c(responseFields[0], __typename)
          writer.e(responseFields[1], changeName?.marshaller())
        }
      }
    }

    companion object MeMapper {
      // changeName takes the operation's "name" variable as its argument
      private val responseFields: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false, null),
        l_2.h("changeName", "changeName",
            mapOf(
              "name" to mapOf(
                "kind" to "Variable",
                "variableName" to "name")), true, null)
      )

      fun map(reader: n_2): Me {
        // __typename is non-nullable in Me, so a response that lacks it throws
        // NullPointerException here instead of building a Me with an empty type name.
        return Me(reader.j(responseFields[0])!!, reader.a(responseFields[1]) {
          ChangeName.ChangeNameMapper.map(it)
        })
      }
    }
  }

  data class ChangeName(
    val __typename: String,
    val asBasicMutationSuccess: AsBasicMutationSuccess?,
    val asValidationException: AsValidationException?
  ) {
    fun marshaller(): m_2 {
      return object : m_2 {
        override fun a(writer: o_2) {
          writer.c(responseFields[0], __typename)
          // Fragments are written without a field key; a null fragment is passed through as null.
          writer.f(asBasicMutationSuccess?.marshaller())
          writer.f(asValidationException?.marshaller())
        }
      }
    }

    companion object ChangeNameMapper {
      // Inline fragments selected by the concrete result type
      private val responseFields: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false, null),
        l_2.e("__typename", "__typename",
            listOf(
              l_2.c_2.a(
                arrayOf(
                  "BasicMutationSuccess")))),
        l_2.e("__typename", "__typename",
            listOf(
              l_2.c_2.a(
                arrayOf(
                  "ValidationException"))))
      )

      fun map(reader: n_2): ChangeName {
        // Both fragment fields read the same __typename key. Each one carries the single type name
        // of its "... on" branch in QUERY_DOCUMENT, so a mapper for a new result type needs its
        // own entry in responseFields.
        return ChangeName(reader.j(responseFields[0])!!,
            reader.k(responseFields[1]) {
          AsBasicMutationSuccess.AsBasicMutationSuccessMapper.map(it)
        }, reader.k(responseFields[2]) {
          AsValidationException.AsValidationExceptionMapper.map(it)
        })
      }
    }
  }

  data class AsBasicMutationSuccess(val __typename: String, val code: Int?) {
    fun marshaller(): m_2 {
      return object : m_2 {
        override fun a(writer: o_2) {
          writer.c(responseFields[0], __typename)
          writer.g(responseFields[1], code)
        }
      }
    }

    companion object AsBasicMutationSuccessMapper {
      private val responseFields: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false, null),
        l_2.f("code", "code", null, true, null)
      )

      fun map(reader: n_2): AsBasicMutationSuccess {
        return AsBasicMutationSuccess(reader.j(responseFields[0])!!,
            reader.h(responseFields[1]))
      }
    }
  }

  data class AsValidationException(
    val __typename: String,
    val code: Int?,
    val messages: List<String?>?,
    val details: List<Detail?>?
  ) {
    fun marshaller(): m_2 {
      return object : m_2 {
        override fun a(writer: o_2) {
          writer.c(responseFields[0], __typename)
          writer.g(responseFields[1], code)
          // A null list writes no items; null entries inside the list are passed on as they are.
          writer.b(responseFields[2], messages) { value, listItemWriter ->
            value?.forEach { listItemWriter.a(it) }
          }
          writer.b(responseFields[3], details) { value, listItemWriter ->
            value?.forEach { listItemWriter.b(it?.marshaller()) }
          }
        }
      }
    }

    companion object AsValidationExceptionMapper {
      private val responseFields: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false, null),
        l_2.f("code", "code", null, true, null),
        l_2.g("messages", "messages", null, true, null),
        l_2.g("details", "details", null, true, null)
      )

      fun map(reader: n_2): AsValidationException {
        return AsValidationException(reader.j(responseFields[0])!!,
            reader.h(responseFields[1]),
            reader.b<String>(responseFields[2]) {
          it.c()
        }, reader.b<Detail>(responseFields[3]) {
          // Each Detail is read through its own nested reader; null entries stay null in the list.
          it.d {
            Detail.DetailMapper.map(it)
          }
        })
      }
    }
  }

  data class Detail(
    val __typename: String,
    val fieldName: String?,
    val messages: List<String?>?
  ) {
    fun marshaller(): m_2 {
      return object : m_2 {
        override fun a(writer: o_2) {
          writer.c(responseFields[0], __typename)
          writer.c(responseFields[1], fieldName)
          writer.b(responseFields[2], messages) { value, listItemWriter ->
            value?.forEach { listItemWriter.a(it) }
          }
        }
      }
    }

    companion object DetailMapper {
      private val responseFields: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false, null),
        l_2.i("fieldName", "fieldName", null, true, null),
        l_2.g("messages", "messages", null, true, null)
      )

      fun map(reader: n_2): Detail {
        // fieldName is nullable, unlike __typename, so it is read without a non-null assertion.
        return Detail(reader.j(responseFields[0])!!,
            reader.j(responseFields[1]), reader.b<String>(responseFields[2]) {
              it.c()
            })
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "89dfc26ffb65f52e3b1115f0c5586ac866cdb34b76f79d2d8c647678f43dec84"

    /**
     * Every field selected here needs a matching entry in one of the responseFields arrays, and
     * the same goes the other way. Renaming a field on only one side breaks reading and writing.
     */
    private val QUERY_DOCUMENT: String = k_2.a(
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

    private val OPERATION_NAME: OperationName = object : OperationName {
      // This must match the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "changeProfileName"
    }
  }
}
