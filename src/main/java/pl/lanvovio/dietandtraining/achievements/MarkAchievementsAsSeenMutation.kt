/*
 * Builds and parses a GraphQL mutation that sends an optional integer list as the variable "ids"
 * and reads back the typename of the current user and of the mutation result. Apollo's request
 * body composer takes the id, query document and variables from this object. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to descend from Data into Me and
 * then into MarkAchievementsAsSeen through each companion's map. Each nested class reads in map
 * and writes in marshaller over one shared RESPONSE_FIELDS array, so both sides rely on the same
 * field positions.
 */
package pl.lanvovio.dietandtraining.achievements

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * GraphQL mutation that marks the given user achievements as seen.
 */
data class MarkAchievementsAsSeenMutation(
        val ids: Input<List<Int>> = Input.Companion.absent()
) : Mutation<MarkAchievementsAsSeenMutation.Data, MarkAchievementsAsSeenMutation.Data, Operation.Variables> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * The wrapped data type is Data itself, so the parsed value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { responseReader ->
      Data.map(responseReader)
    }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a fresh okio Buffer and delegates to the BufferedSource overload,
    // which in turn uses responseFieldMapper to build Data.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Going by the argument order of the three-argument overload below, false turns off automatic
    // persisted queries and true includes the full query document.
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
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // An absent input leaves the key out, so the map is empty. A defined input is stored even
      // when its value is null. For example, a defined listOf(3, 7) yields {"ids": [3, 7]}.
      if (ids.defined) {
        result["ids"] = ids.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
          if (ids.defined) {
            // A defined but null list reaches writeList with a null list writer. Otherwise each
            // Int is written in list order.
            writer.writeList("ids", ids.value?.let { ids_ ->
              InputFieldWriter.ListWriter.invoke { listItemWriter ->
                ids_.forEach {  listItemWriter.writeInt(it) }
              }
            })
          }
    }
  }

  /**
   * The "me" field is declared optional (true in forObject), so me may be null.
   */
  data class Data(val me: Me?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], me?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
        )

      /**
       * Only the nested object's reader is passed to Me.map, so Me reads its fields relative to
       * "me".
       */
      fun map(reader: ResponseReader): Data = Data(
        me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader2 ->
        Me.map(reader2) }
        )
    }
  }

  data class Me(
    val __typename: String,
    val markAchievementsAsSeen: MarkAchievementsAsSeen?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], markAchievementsAsSeen?.marshaller())
      }

    companion object {
      /**
       * The arguments map binds the server argument userAchievementIds to the variable ids, which
       * matches the query document.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
        ,ResponseField.forObject("markAchievementsAsSeen", "markAchievementsAsSeen",
          mapOf<String, Any>(
            "userAchievementIds" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "ids"
            )
          ), true, null)
        )

      fun map(reader: ResponseReader): Me = Me(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        markAchievementsAsSeen = reader.readObject<MarkAchievementsAsSeen>(RESPONSE_FIELDS[1]) { reader2 ->
        MarkAchievementsAsSeen.map(reader2) }
      )
    }
  }

  /**
   * The default typename applies only when the class is built directly, because map always passes
   * the value it reads.
   */
  data class MarkAchievementsAsSeen(val __typename: String = "BasicMutationType") {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
      }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      fun map(reader: ResponseReader): MarkAchievementsAsSeen = MarkAchievementsAsSeen(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!
        )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "2e6bfd9b05022173591a16b0fe4aeaef125adc53b7e04c3351acfe882d04cce6"

    /**
     * ${'$'} puts a literal dollar sign into the raw string. trimMargin removes the leading |
     * margins before the document is minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation markAchievementsAsSeen(${'$'}ids: [Int!]) {
        |  me {
        |    __typename
        |    markAchievementsAsSeen(userAchievementIds: ${'$'}ids) {
        |      __typename
        |    }
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        // This name must match the operation name declared in QUERY_DOCUMENT.
        return "markAchievementsAsSeen"
      }
    }
  }
}
