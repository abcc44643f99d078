/*
 * Sends a GraphQL mutation that saves a user's survey answers, given a survey, context entries and
 * responses, and turns the server's reply into typed Kotlin objects. Outgoing, the anonymous
 * variables object writes the three constructor properties as JSON, and the composeRequestBody
 * overloads pass it and QUERY_DOCUMENT to OperationRequestBodyComposer. Incoming, the parse
 * overloads end in SimpleOperationResponseParser, which uses responseFieldMapper to walk Data,
 * then Me, then SaveUserSurveyResponse. That last type splits into a success or a validation-error
 * fragment based on __typename. Each nested type pairs a companion map reader with a marshaller
 * that writes the same FIELDS back out.
 */
package pl.lanvovio.dietandtraining.survey

import app.exercise.ContextInput
import app.exercise.SurveyUserResponse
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import pl.lanvovio.dietandtraining.type.SurveyType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class SaveUserSurveyResponseMutation(
  val survey: SurveyType,
  val context: List<ContextInput>,
  val response: List<SurveyUserResponse>,
) : Mutation<SaveUserSurveyResponseMutation.Data, SaveUserSurveyResponseMutation.Data, Operation.Variables> {
  /**
   * Builds nothing up front: the anonymous object captures survey, context and response and reads
   * them only when marshaller or valueMap is called, so its output always reflects the immutable
   * constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the variables in the order the query document declares them, and delegates each value
    // to that input type's own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("survey", survey.marshaller())
            // The key is written even for an empty list, because the lambda just adds no items;
            // the document declares these lists non-null, so an empty list is the way to send
            // nothing.
            writer.writeList("context") { listItemWriter ->
              context.forEach { _item ->
                listItemWriter.writeObject(_item.marshaller())
              }
            }
            writer.writeList("response") { listItemWriter ->
              response.forEach { _item ->
                listItemWriter.writeObject(_item.marshaller())
              }
            }
          }

    // Keys here must match the variableName entries in Me's field arguments, which refer to the
    // variables by name.
    override fun valueMap(): Map<String, Any?> = mapOf(
          "survey" to survey,
          "context" to context,
          "response" to response
        )
  }

  /**
   * Composes a request body for this [SaveUserSurveyResponseMutation].
   * @param autoPersistQueries sets whether the client will persist requests to server
   * @param withQueryDocument sets whether the client will send request with normalized query document
   * @param scalarTypeAdapters custom scalars' adapters
   * @return request body as [okio.ByteString]
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
          this,
          autoPersistQueries,
          withQueryDocument,
          scalarTypeAdapters
      )

  /**
   * Parses a response for this [SaveUserSurveyResponseMutation].
   * @param source a [okio.BufferedSource] providing response data
   * @param scalarTypeAdapters custom scalars' adapters
   * @return parsed [com.apollographql.apollo.api.Response]
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type in the Mutation generics, so the parsed value
   * passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the same captured instance on every call, not a fresh copy.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The entry point for reading a response: the parser hands the root reader to Data.map, which
   * descends into Me and its children.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { reader -> Data.map(reader) }

  /**
   * A fixed constant from the companion object; it never depends on the variables.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Composes a request body for this [SaveUserSurveyResponseMutation] with default
   * [com.apollographql.apollo.api.ScalarTypeAdapters].
   */
  override fun composeRequestBody(): ByteString =
      composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Composes a request body for this [SaveUserSurveyResponseMutation].
   * @param scalarTypeAdapters custom scalars' adapters
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = composeRequestBody(
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Parses a response for this [SaveUserSurveyResponseMutation].
   * @param byteString the [okio.ByteString] to parse
   * @param scalarTypeAdapters custom scalars' adapters
   * @return parsed [com.apollographql.apollo.api.Response]
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Parses a response for this [SaveUserSurveyResponseMutation] with default
   * [com.apollographql.apollo.api.ScalarTypeAdapters].
   * @param source a [okio.BufferedSource] providing response data
   * @return parsed [com.apollographql.apollo.api.Response]
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Parses a response for this [SaveUserSurveyResponseMutation] with default
   * [com.apollographql.apollo.api.ScalarTypeAdapters].
   * @param byteString the [okio.ByteString] to parse
   * @return parsed [com.apollographql.apollo.api.Response]
   */
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Typed fragment
   */
  data class AsValidationException(
    val __typename: String,
    val code: Int?,
    val messages: List<String?>?,
    val details: List<Detail?>?,
  ) {
    // Writes fields in FIELDS order; null messages or details lists produce no items, while null
    // elements inside them are written as null entries.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], code)
        writer.writeList(FIELDS[2], messages) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }
        }
        writer.writeList(FIELDS[3], details) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }

    companion object {
      /**
       * The fourth ResponseField argument marks a field optional, so only __typename is required
       * here; code, messages and details may be absent.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("code", "code", null, true, null),
        ResponseField.forList("messages", "messages", null, true, null),
        ResponseField.forList("details", "details", null, true, null)
      )

      @Suppress("NAME_SHADOWING")
      fun map(reader: ResponseReader): AsValidationException {
        // The !! throws if the server omits __typename, which FIELDS declares required.
        val __typename = reader.readString(FIELDS[0])!!
        val code = reader.readInt(FIELDS[1])
        val messages = reader.readList<String>(FIELDS[2]) { it.readString() }
        // Each non-null list element gets its own nested reader, which Detail.map consumes.
        val details = reader.readList<Detail>(FIELDS[3]) { it.readObject<Detail>  { reader ->
          Detail.map(reader)
        }
        }
        return AsValidationException(
              __typename = __typename,
              code = code,
              messages = messages,
              details = details
            )
      }
    }
  }

  /**
   * Holds the mutation's union-like result, in which the two fragment properties record which
   * concrete type the server returned.
   */
  data class SaveUserSurveyResponse(
    val __typename: String,
    val asBasicMutationSuccess: AsBasicMutationSuccess?,
    val asValidationException: AsValidationException?,
  ) {
    /**
     * Writes __typename first, then whichever fragment is present; a null fragment passes a null
     * marshaller to writeFragment.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeFragment(asBasicMutationSuccess?.marshaller())
        writer.writeFragment(asValidationException?.marshaller())
      }

    companion object {
      /**
       * Both fragment entries reuse the __typename key, but each has a different type condition,
       * so the reported __typename decides which one applies.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BasicMutationSuccess")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ValidationException"))))
      )

      @Suppress("NAME_SHADOWING")
      fun map(reader: ResponseReader): SaveUserSurveyResponse {
        val __typename = reader.readString(FIELDS[0])!!
        // Both fragments are always attempted; their type conditions, not an explicit branch here,
        // govern which of the two is populated.
        val asBasicMutationSuccess = reader.readFragment<AsBasicMutationSuccess>(FIELDS[1]) { reader ->
            AsBasicMutationSuccess.map(reader)
        }
        val asValidationException = reader.readFragment<AsValidationException>(FIELDS[2]) { reader ->
            AsValidationException.map(reader)
        }
        return SaveUserSurveyResponse(
              __typename = __typename,
              asBasicMutationSuccess = asBasicMutationSuccess,
              asValidationException = asValidationException
            )
      }
    }
  }

  /**
   * Typed fragment
   */
  data class AsBasicMutationSuccess(
    val __typename: String = "BasicMutationSuccess",
  ) {
    /**
     * Only __typename is written, because the success fragment selects no other fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
      }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      @Suppress("NAME_SHADOWING")
      fun map(reader: ResponseReader): AsBasicMutationSuccess {
        // Required like every __typename in this file, so a missing value throws instead of
        // falling back to the constructor default.
        val __typename = reader.readString(FIELDS[0])!!
        return AsBasicMutationSuccess(
              __typename = __typename
            )
      }
    }
  }

  /**
   * One entry of ValidationException.details, giving an optional field name with its optional list
   * of messages.
   */
  data class Detail(
    val __typename: String,
    val fieldName: String?,
    val messages: List<String?>?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], fieldName)
        writer.writeList(FIELDS[2], messages) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }
        }
      }

    companion object {
      /**
       * Only __typename is required; fieldName and messages may be null, and messages may also
       * contain null strings.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fieldName", "fieldName", null, true, null),
        ResponseField.forList("messages", "messages", null, true, null)
      )

      @Suppress("NAME_SHADOWING")
      fun map(reader: ResponseReader): Detail {
        val __typename = reader.readString(FIELDS[0])!!
        val fieldName = reader.readString(FIELDS[1])
        val messages = reader.readList<String>(FIELDS[2]) { it.readString() }
        return Detail(
              __typename = __typename,
              fieldName = fieldName,
              messages = messages
            )
      }
    }
  }

  /**
   * Wraps the result under the me root field; saveUserSurveyResponse is nullable because its
   * FIELDS entry is marked optional.
   */
  data class Me(
    val __typename: String,
    val saveUserSurveyResponse: SaveUserSurveyResponse?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], saveUserSurveyResponse?.marshaller())
      }

    companion object {
      /**
       * The argument map tells the reader and marshaller which mutation variable feeds each
       * argument; for example survey is taken from the variable named survey in valueMap.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("saveUserSurveyResponse", "saveUserSurveyResponse", mapOf<String, Any>(
        "survey" to mapOf("kind" to "Variable", "variableName" to "survey"),
        "context" to mapOf("kind" to "Variable", "variableName" to "context"),
        "response" to mapOf("kind" to "Variable", "variableName" to "response")
        ), true, null)
      )

      @Suppress("NAME_SHADOWING")
      fun map(reader: ResponseReader): Me {
        val __typename = reader.readString(FIELDS[0])!!
        // Yields null when the field is null in the response, leaving saveUserSurveyResponse null
        // on Me.
        val saveUserSurveyResponse = reader.readObject<SaveUserSurveyResponse>(FIELDS[1]) { reader ->
            SaveUserSurveyResponse.map(reader)
        }
        return Me(
              __typename = __typename,
              saveUserSurveyResponse = saveUserSurveyResponse
            )
      }
    }
  }

  /**
   * The root result: me is null whenever the response carries no me object, for example on a
   * failed request.
   */
  data class Data(
    val me: Me?,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], me?.marshaller())
    }

    companion object {
      /**
       * Marked optional, so a null me is accepted.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
      )

      @Suppress("NAME_SHADOWING")
      fun map(reader: ResponseReader): Data {
        // Both returned Data and the reader must share this FIELDS order, or marshalling and
        // mapping would disagree on keys.
        val me = reader.readObject<Me>(FIELDS[0]) { reader ->
            Me.map(reader)
        }
        return Data(
              me = me
            )
      }
    }
  }

  companion object {
    /**
     * Returned verbatim by operationId(); nothing in this class derives or checks it.
     */
    const val OPERATION_ID: String =
        "b9359d444406ab06e54e68cf43df69f94972d47da882d2319f928e3c698803e6"

    /**
     * Inside the raw string, ${'$'} emits a literal dollar sign for GraphQL variables; minify then
     * compacts the text once, when the companion object is first loaded.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      mutation SaveUserSurveyResponse(${'$'}survey: SurveyType!, ${'$'}context: [ContextType!]!, ${'$'}response: [SurveyUserResponseQuestionType!]!) {
        me {
          __typename
          saveUserSurveyResponse(survey: ${'$'}survey, context: ${'$'}context, response: ${'$'}response) {
            __typename
            ... on BasicMutationSuccess {
              __typename
            }
            ... on ValidationException {
              __typename
              code
              messages
              details {
                __typename
                fieldName
                messages
              }
            }
          }
        }
      }
      """.trimIndent()
    )

    /**
     * Returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SaveUserSurveyResponse"
    }
  }
}
