/*
 * Describes one GraphQL mutation that reports a finished program workout and parses the server's
 * reply. The constructor values become request variables through valueMap and marshaller.
 * composeRequestBody passes the whole mutation to OperationRequestBodyComposer, and every parse
 * overload ends in SimpleOperationResponseParser. That parser builds Data through
 * responseFieldMapper; Data reads VideoWorkout, VideoWorkout reads VideoWorkoutMarkDone, and that
 * reads one of two fragment classes. Each result class keeps a companion fields array that its
 * reader and its marshaller share, so a given index names the same field in both directions.
 */
package pl.lanvovio.dietandtraining

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import okio.Buffer
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import java.io.IOException
import okio.BufferedSource
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import app.exercise.CustomScalarType

/**
 * Data-class equality and hashCode cover only the four constructor values, because variables is
 * declared in the body. skippedExerciseIds defaults to absent, so leaving it out keeps it out of
 * valueMap and marshaller.
 */
data class ProgramWorkoutDoneMutation(
  val programId: Int,
  val workoutDate: DateWrapper,
  val doneAt: DateWrapper,
  val skippedExerciseIds: Input<List<String>> = Input.absent()
) : Mutation<ProgramWorkoutDoneMutation.Data, ProgramWorkoutDoneMutation.Data, Operation.Variables> {
  // Operation variables; skippedExerciseIds is only sent when it was defined.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. When skippedExerciseIds is defined with a null value, the
    // key is still present and maps to null. Only the absent case drops the key.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["programId"] = this@ProgramWorkoutDoneMutation.programId
      this["workoutDate"] = this@ProgramWorkoutDoneMutation.workoutDate
      this["doneAt"] = this@ProgramWorkoutDoneMutation.doneAt
      if (this@ProgramWorkoutDoneMutation.skippedExerciseIds.defined) {
        this["skippedExerciseIds"] = this@ProgramWorkoutDoneMutation.skippedExerciseIds.value
      }
    }

    // Writes the same values as valueMap but through typed writer calls. Both dates are
    // DateWrapper, yet workoutDate is written as the DATE custom scalar and doneAt as DATETIME, so
    // the adapter registered for each type formats it. These must match the Date! and DateTime!
    // declarations in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("programId", this@ProgramWorkoutDoneMutation.programId)
      writer.writeCustom("workoutDate", CustomScalarType.DATE,
          this@ProgramWorkoutDoneMutation.workoutDate)
      writer.writeCustom("doneAt", CustomScalarType.DATETIME,
          this@ProgramWorkoutDoneMutation.doneAt)
      if (this@ProgramWorkoutDoneMutation.skippedExerciseIds.defined) {
        // When the Input is defined but null, let yields null and writeList receives no writer. A
        // list such as ["a", "b"] writes two string items, and an empty list writes an empty list.
        writer.writeList("skippedExerciseIds",
            this@ProgramWorkoutDoneMutation.skippedExerciseIds.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { item ->
              listItemWriter.writeString(item)
            }
          }
        })
      }
    }
  }

  /**
   * Returns the shared constant, so every instance reports the same identifier whatever its
   * variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full query
   * text instead of relying on the operation id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The only overload that lets the caller choose persisted-query mode and whether the query text
   * is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * All other parse overloads end here, so a change to parsing only needs to be made in this one
   * place.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<ProgramWorkoutDoneMutation.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in a Buffer and handed to the source overload, so every parse path ends
   * in SimpleOperationResponseParser.parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<ProgramWorkoutDoneMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT; callers whose DATE or DATETIME values need custom adapters
   * should use the overload that takes adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<ProgramWorkoutDoneMutation.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<ProgramWorkoutDoneMutation.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun variables(): Operation.Variables = variables

  /**
   * Calls Data's companion invoke operator, which starts the nested read chain from the top-level
   * reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<ProgramWorkoutDoneMutation.Data> =
      ResponseFieldMapper { pl.lanvovio.dietandtraining.ProgramWorkoutDoneMutation.Data(it) }

  /**
   * Both type arguments of Mutation are Data, so no wrapping is needed and the value, including
   * null, is returned as it is.
   */
  override fun wrapData(data: ProgramWorkoutDoneMutation.Data?):
      ProgramWorkoutDoneMutation.Data? = data

  /**
   * Root of the reply; videoWorkout is null when the server returns null for that field.
   */
  class Data(
    val videoWorkout: VideoWorkout?
  ) : Operation.Data {
    /**
     * When videoWorkout is null, the writer receives a null marshaller for fields[0].
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(Data.fields[0], videoWorkout?.marshaller())
    }

    override fun toString(): String = "Data(videoWorkout=$videoWorkout)"

    /**
     * Calls Kotlin's nullable hashCode extension, so a null videoWorkout hashes to 0.
     */
    override fun hashCode(): Int = videoWorkout.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return videoWorkout == other.videoWorkout
    }

    companion object {
      /**
       * The arguments to forObject are response name, field name, no arguments, optional true, and
       * no conditions; optional matches the nullable videoWorkout property.
       */
      private val fields: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null)
      )

      /**
       * Hands the nested reader to VideoWorkout.invoke; if the field is null, no VideoWorkout is
       * built.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val videoWorkout = reader.readObject(fields[0]) { reader ->
          pl.lanvovio.dietandtraining.ProgramWorkoutDoneMutation.VideoWorkout(reader)
        }
        return Data(videoWorkout = videoWorkout)
      }
    }
  }

  /**
   * Holds the server's __typename plus the result of the mark-done call.
   */
  class VideoWorkout(
    val __typename: String,
    val videoWorkoutMarkDone: VideoWorkoutMarkDone?
  ) {
    /**
     * Writes fields in the same order as invoke reads them, using the same indices.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(VideoWorkout.fields[0], this@VideoWorkout.__typename)
      it.writeObject(VideoWorkout.fields[1], this@VideoWorkout.videoWorkoutMarkDone?.marshaller())
    }

    override fun toString(): String =
        "VideoWorkout(__typename=$__typename, videoWorkoutMarkDone=$videoWorkoutMarkDone)"

    /**
     * Standard 31-multiplier combination: a null videoWorkoutMarkDone adds 0, giving 31 *
     * typenameHash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (videoWorkoutMarkDone?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VideoWorkout) return false
      if (__typename != other.__typename) return false
      if (videoWorkoutMarkDone != other.videoWorkoutMarkDone) return false
      return true
    }

    companion object {
      /**
       * In fields[1], each argument is a Variable entry whose variableName must equal a key
       * produced by valueMap. Renaming a key on one side without the other breaks the link between
       * the field and its variable. skippedExerciseIds is listed even when it is absent from the
       * variables.
       */
      private val fields: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("videoWorkoutMarkDone", "videoWorkoutMarkDone", mapOf<String, Any>(
            "programId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "programId"
            ),
            "workoutDate" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "workoutDate"
            ),
            "doneAt" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "doneAt"
            ),
            "skippedExerciseIds" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "skippedExerciseIds"
            )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): VideoWorkout {
        // __typename is declared non-optional, so a missing or null value throws
        // NullPointerException here instead of producing a partly built object.
        val __typename = reader.readString(fields[0])!!
        val videoWorkoutMarkDone = reader.readObject(fields[1]) { reader ->
          pl.lanvovio.dietandtraining.ProgramWorkoutDoneMutation.VideoWorkoutMarkDone(reader)
        }
        return VideoWorkout(__typename, videoWorkoutMarkDone)
      }
    }
  }

  /**
   * The two fragment properties have type conditions on different types, so a reply with one
   * __typename fills at most one of them; the other stays null.
   */
  class VideoWorkoutMarkDone(
    val __typename: String,
    val asBasicMutationSuccess: AsBasicMutationSuccess?,
    val asValidationException: AsValidationException?
  ) {
    /**
     * Writes __typename first and then both fragments; the fragment that was not read contributes
     * a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(VideoWorkoutMarkDone.fields[0], this@VideoWorkoutMarkDone.__typename)
      it.writeFragment(this@VideoWorkoutMarkDone.asBasicMutationSuccess?.marshaller())
      it.writeFragment(this@VideoWorkoutMarkDone.asValidationException?.marshaller())
    }

    override fun toString(): String =
        "VideoWorkoutMarkDone(__typename=$__typename, asBasicMutationSuccess=$asBasicMutationSuccess, asValidationException=$asValidationException)"

    /**
     * For example, with only asBasicMutationSuccess set to hash h1 and typename hash t, the result
     * is (31 * t + h1) * 31 + 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (asBasicMutationSuccess?.hashCode() ?: 0)
      result = 31 * result + (asValidationException?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VideoWorkoutMarkDone) return false
      if (__typename != other.__typename) return false
      if (asBasicMutationSuccess != other.asBasicMutationSuccess) return false
      if (asValidationException != other.asValidationException) return false
      return true
    }

    companion object {
      // The two fragment fields are only read when the response type matches their condition.
      private val fields: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BasicMutationSuccess")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ValidationException"))))
      )

      /**
       * Reads both fragments against the same reader; each condition decides whether its lambda
       * runs, so no branching on __typename is needed here.
       */
      operator fun invoke(reader: ResponseReader): VideoWorkoutMarkDone {
        val __typename = reader.readString(fields[0])!!
        val asBasicMutationSuccess = reader.readFragment(fields[1]) { reader ->
          pl.lanvovio.dietandtraining.ProgramWorkoutDoneMutation.AsBasicMutationSuccess(reader)
        }
        val asValidationException = reader.readFragment(fields[2]) { reader ->
          pl.lanvovio.dietandtraining.ProgramWorkoutDoneMutation.AsValidationException(reader)
        }
        return VideoWorkoutMarkDone(__typename, asBasicMutationSuccess, asValidationException)
      }
    }
  }

  /**
   * Success branch; code is nullable because fields[1] is optional.
   */
  class AsBasicMutationSuccess(
    val __typename: String,
    val code: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(AsBasicMutationSuccess.fields[0], this@AsBasicMutationSuccess.__typename)
      it.writeInt(AsBasicMutationSuccess.fields[1], this@AsBasicMutationSuccess.code)
    }

    override fun toString(): String = "AsBasicMutationSuccess(__typename=$__typename, code=$code)"

    /**
     * A null code adds 0, so code null and code 0 hash the same. For example, code 5 gives 31 *
     * typenameHash + 5, while equals still tells null from 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (code ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsBasicMutationSuccess) return false
      if (__typename != other.__typename) return false
      if (code != other.code) return false
      return true
    }

    companion object {
      private val fields: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("code", "code", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsBasicMutationSuccess {
        val __typename = reader.readString(fields[0])!!
        val code = reader.readInt(fields[1])
        return AsBasicMutationSuccess(__typename, code)
      }
    }
  }

  /**
   * Failure branch carrying a code, general messages, and per-field details. Both lists and their
   * items may be null.
   */
  class AsValidationException(
    val __typename: String,
    val code: Int?,
    val messages: List<String?>?,
    val details: List<Detail?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(AsValidationException.fields[0], this@AsValidationException.__typename)
      it.writeInt(AsValidationException.fields[1], this@AsValidationException.code)
      // If messages is null the closure writes nothing; null items inside the list are written as
      // null strings.
      it.writeList(AsValidationException.fields[2], this@AsValidationException.messages) { list, listItemWriter ->
        list?.forEach {
          listItemWriter.writeString(it)
        }
      }
      it.writeList(AsValidationException.fields[3], this@AsValidationException.details) { list, listItemWriter ->
        list?.forEach {
          // A null Detail item passes a null marshaller, keeping its position in the list.
          listItemWriter.writeObject(it?.marshaller())
        }
      }
    }

    override fun toString(): String =
        "AsValidationException(__typename=$__typename, code=$code, messages=$messages, details=$details)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (code ?: 0)
      result = 31 * result + (messages?.hashCode() ?: 0)
      result = 31 * result + (details?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsValidationException) return false
      if (__typename != other.__typename) return false
      if (code != other.code) return false
      if (messages != other.messages) return false
      if (details != other.details) return false
      return true
    }

    companion object {
      private val fields: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("code", "code", null, true, null),
          ResponseField.forList("messages", "messages", null, true, null),
          ResponseField.forList("details", "details", null, true, null)
      )

      /**
       * readList maps each raw item through the lambda, so the order of messages and details
       * follows the reply.
       */
      operator fun invoke(reader: ResponseReader): AsValidationException {
        val __typename = reader.readString(fields[0])!!
        val code = reader.readInt(fields[1])
        val messages = reader.readList(fields[2]) { it.readString() }
        // Each non-null list item is read as a nested object by Detail.invoke.
        val details = reader.readList(fields[3]) { it.readObject { reader -> pl.lanvovio.dietandtraining.ProgramWorkoutDoneMutation.Detail(reader) } }
        return AsValidationException(__typename, code, messages, details)
      }
    }
  }

  /**
   * One validation problem: the field it concerns and its messages, both nullable.
   */
  class Detail(
    val __typename: String,
    val fieldName: String?,
    val messages: List<String?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(Detail.fields[0], this@Detail.__typename)
      it.writeString(Detail.fields[1], this@Detail.fieldName)
      // Same null handling as the lists in AsValidationException: a null list writes nothing and
      // null items stay null.
      it.writeList(Detail.fields[2], this@Detail.messages) { list, listItemWriter ->
        list?.forEach {
          listItemWriter.writeString(it)
        }
      }
    }

    override fun toString(): String = "Detail(__typename=$__typename, fieldName=$fieldName, messages=$messages)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (fieldName?.hashCode() ?: 0)
      result = 31 * result + (messages?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Detail) return false
      if (__typename != other.__typename) return false
      if (fieldName != other.fieldName) return false
      if (messages != other.messages) return false
      return true
    }

    companion object {
      /**
       * The order here must match the marshaller and invoke, which both index 0 to 2.
       */
      private val fields: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("fieldName", "fieldName", null, true, null),
          ResponseField.forList("messages", "messages", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Detail {
        // Only __typename is required; fieldName and messages pass through as null when absent.
        val __typename = reader.readString(fields[0])!!
        val fieldName = reader.readString(fields[1])
        val messages = reader.readList(fields[2]) { it.readString() }
        return Detail(__typename, fieldName, messages)
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId().
     */
    const val OPERATION_ID: String =
        "5b31c5e3ea8df98ab01d8df11600b12832143b621cf464abdd56096b4cc23c2c"

    /**
     * Minified once when the companion is initialised. ${'$'} puts a literal dollar sign into the
     * raw string, where $ would otherwise start interpolation, and trimMargin strips the leading |
     * markers. skippedExerciseIds is the only variable without !, which matches its absent
     * default. The nested result classes mirror this selection set, so editing it requires
     * matching changes to their fields arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation ProgramWorkoutDoneMutation(${'$'}programId: Int!, ${'$'}workoutDate: Date!, ${'$'}doneAt: DateTime!, ${'$'}skippedExerciseIds: [String!]) {
      |  videoWorkout {
      |    __typename
      |    videoWorkoutMarkDone(programId: ${'$'}programId, workoutDate: ${'$'}workoutDate, doneAt: ${'$'}doneAt, skippedExerciseIds: ${'$'}skippedExerciseIds) {
      |      __typename
      |      ... on BasicMutationSuccess {
      |        code
      |      }
      |      ... on ValidationException {
      |        code
      |        messages
      |        details {
      |          __typename
      |          fieldName
      |          messages
      |        }
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Must match the operation name written after the mutation keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProgramWorkoutDoneMutation"
    }
  }
}
