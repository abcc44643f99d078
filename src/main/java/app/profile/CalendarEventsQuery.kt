/*
 * Defines one GraphQL query that fetches the current user's workout calendar rows between two
 * dates, with the Apollo runtime doing the transport and JSON work. A CalendarEventsQuery instance
 * supplies the query text, the two date variables and a response mapper. The parser hands a
 * ResponseReader to Data, which builds Me, then VideoWorkout, then a list of WorkoutsCalendar rows
 * that hold optional Program and Workout objects. Each nested class pairs a companion reader with
 * a marshaller that writes the same fields back. Both walk one private FIELDS array by index, so
 * their order must stay the same.
 */
package app.profile

import app.exercise.CustomScalarType
import app.exercise.WorkoutStatus
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The two dates are the only state of a query. They feed both the variables sent with the request
 * and equals/hashCode, so two queries over the same range compare equal.
 */
class CalendarEventsQuery(
  val dateFrom: DateWrapper,
  val dateTo: DateWrapper
) : Query<CalendarEventsQuery.Data, CalendarEventsQuery.Data, Operation.Variables> {
    /**
     * The default body has auto-persisted queries off and the full query document included, and
     * uses the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<CalendarEventsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * Every other parse overload ends here. SimpleOperationResponseParser reads the response and
     * calls responseFieldMapper to build Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CalendarEventsQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<CalendarEventsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Copies the bytes into a fresh okio Buffer so the stream-based overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CalendarEventsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Returns the fixed identifier from the companion. Nothing here derives it from QUERY_DOCUMENT,
   * so editing the query text leaves it unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned unchanged, so the wrapped type and the raw data type are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands this query and both flags to OperationRequestBodyComposer, which pulls the variables and
   * query text from this object to build the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )

  /**
   * The mapper only starts the chain: Data(reader) reads me, which in turn reads each nested
   * level.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }
  }

  /**
   * Returns the same Variables object on every call. It reads dateFrom and dateTo when used, and
   * since both are vals, it always reflects this instance's constructor values.
   */
  override fun variables(): Operation.Variables = variablesInstance

  @Transient
  private val variablesInstance: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The names "dateFrom" and "dateTo" must match the $dateFrom and $dateTo variables in
        // QUERY_DOCUMENT and the argument map in VideoWorkout.FIELDS. The values are written
        // through the adapter that the scalar adapters in use hold for CustomScalarType.DATE.
        writer.writeCustom("dateFrom", CustomScalarType.DATE, dateFrom)
        writer.writeCustom("dateTo", CustomScalarType.DATE, dateTo)
      }
    }

    // Unlike marshaller(), this gives the raw DateWrapper objects keyed by variable name, with no
    // scalar conversion.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any>()
      result["dateFrom"] = dateFrom
      result["dateTo"] = dateTo
      return result
    }
  }

  /**
   * Compares only the two dates. Because the class is not a data class, this hand-written check is
   * what makes queries with equal ranges equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CalendarEventsQuery) return false
    if (dateFrom != other.dateFrom) return false
    if (dateTo != other.dateTo) return false
    return true
  }

  override fun hashCode(): Int {
    // For example, date hashes 1 and 2 give 1 * 31 + 2 = 33. Swapping the dates gives 2 * 31 + 1 =
    // 63, so a reversed range usually hashes differently.
    return dateFrom.hashCode() * 31 + dateTo.hashCode()
  }

  override fun toString(): String {
    return "CalendarEventsQuery(dateFrom=$dateFrom, dateTo=$dateTo)"
  }

  /**
   * Root of the response tree. If me is null, nothing below it is read or written.
   */
  class Data(
    val me: Me?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When me is null, me?.marshaller() passes null, so no nested fields are written.
        writer.writeObject(FIELDS[0],me?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (me != other.me) return false
      return true
    }

    override fun hashCode(): Int {
      // Kotlin's hashCode extension on a nullable receiver yields 0 when me is null.
      return me.hashCode()
    }

    override fun toString(): String {
      return "Data(me=$me)"
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Data {
        // Me.invoke gets a reader scoped to the nested me object, not the root reader.
        val me = reader.readObject<Me>(FIELDS[0]){reader->
          Me.invoke(reader)
        }
        return Data(me)
      }

      /**
       * The true flag marks me as optional, matching the nullable property.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me"
          ,"me",
          null,
          true,
          null)
      )
    }
  }

  class Me(
    val __typename: String,
    val videoWorkout: VideoWorkout?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes in FIELDS order, mirroring the reads in invoke below.
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], videoWorkout?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Me) return false
      if (__typename != other.__typename) return false
      if (videoWorkout != other.videoWorkout) return false
      return true
    }

    override fun hashCode(): Int {
      // A null videoWorkout contributes 0 through the nullable hashCode extension.
      return __typename.hashCode() * 31 + videoWorkout.hashCode()
    }

    override fun toString(): String {
      return "Me(__typename=$__typename, videoWorkout=$videoWorkout)"
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Me {
        // The !! throws NullPointerException if __typename is absent or null, which aborts the
        // whole parse.
        val __typename = reader.readString(FIELDS[0])!!
        val videoWorkout = reader.readObject<VideoWorkout>(FIELDS[1]) { reader ->
          VideoWorkout.invoke(reader)
        }

        return Me(
          __typename,
          videoWorkout
        )
      }

      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null)
      )
    }
  }

  /**
   * Wraps the calendar list. A null list and an empty list are different values here and compare
   * unequal.
   */
  class VideoWorkout(
    val __typename: String,
    val workoutsCalendar: List<WorkoutsCalendar>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // A null list reaches the lambda as null and writes no items. Otherwise each row writes
        // its own object marshaller, in list order.
        writer.writeList(FIELDS[1], workoutsCalendar) { value, listItemWriter ->
          if (value != null) {
            for (item in value) {
              listItemWriter.writeObject(item.marshaller())
            }
          }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VideoWorkout) return false
      if (__typename != other.__typename) return false
      if (workoutsCalendar != other.workoutsCalendar) return false
      return true
    }

    override fun hashCode(): Int {
      return __typename.hashCode() * 31 + workoutsCalendar.hashCode()
    }

    override fun toString(): String {
      return "VideoWorkout(__typename=$__typename, workoutsCalendar=$workoutsCalendar)"
    }

    companion object {
      operator fun invoke(reader: ResponseReader): VideoWorkout {
        val __typename = reader.readString(FIELDS[0])!!
        // Each element is read as a WorkoutsCalendar object. map { it!! } drops the nullable
        // element type and throws if any element is null. A null list stays null because of the ?.
        // call.
        val workoutsCalendar = reader.readList<WorkoutsCalendar>(FIELDS[1]) { listReader ->
          listReader.readObject<WorkoutsCalendar> {reader: ResponseReader ->
            WorkoutsCalendar.invoke(reader)
          }
        }?.map { it!! }

        return VideoWorkout(
          __typename,
          workoutsCalendar
        )
      }

      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("workoutsCalendar", "workoutsCalendar", mapOf<String, Any>("dateFrom" to mapOf<String, Any>("kind" to "Variable", "variableName" to "dateFrom"), "dateTo" to mapOf<String, Any>("kind" to "Variable", "variableName" to "dateTo")), true, null)
      )
    }
  }

  /**
   * One calendar row. Only __typename and workoutDate are required; status, program, workout and
   * the three counts may be null.
   */
  class WorkoutsCalendar(
    val __typename: String,
    val workoutDate: DateWrapper,
    val status: WorkoutStatus?,
    val program: Program?,
    val workout: Workout?,
    val exerciseCount: Int?,
    val workoutTime: Int?,
    val energyExpenditure: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // The cast holds only while FIELDS[1] is built with forCustomType. Moving another field to
        // index 1 makes it throw ClassCastException.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, workoutDate)
        // Status goes out as its rawValue string, the reverse of the safeValueOf lookup in invoke.
        writer.writeString(FIELDS[2], status?.rawValue)
        writer.writeObject(FIELDS[3], program?.marshaller())
        writer.writeObject(FIELDS[4], workout?.marshaller())
        writer.writeInt(FIELDS[5], exerciseCount)
        writer.writeInt(FIELDS[6], workoutTime)
        writer.writeInt(FIELDS[7], energyExpenditure)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WorkoutsCalendar) return false
      if (__typename != other.__typename) return false
      if (workoutDate != other.workoutDate) return false
      if (status != other.status) return false
      if (program != other.program) return false
      if (workout != other.workout) return false
      if (exerciseCount != other.exerciseCount) return false
      if (workoutTime != other.workoutTime) return false
      if (energyExpenditure != other.energyExpenditure) return false

      return true
    }

    override fun hashCode(): Int {
      // Each step multiplies by 31 and adds the next field, with null fields adding 0 and Int
      // overflow wrapping. A row whose six nullable fields are all null hashes to (h0 * 31 + h1) *
      // 31^6, where h0 and h1 are the hashes of __typename and workoutDate.
      var result = __typename.hashCode()
      result = 31 * result + workoutDate.hashCode()
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (program?.hashCode() ?: 0)
      result = 31 * result + (workout?.hashCode() ?: 0)
      result = 31 * result + (exerciseCount?.hashCode() ?: 0)
      result = 31 * result + (workoutTime?.hashCode() ?: 0)
      result = 31 * result + (energyExpenditure?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "WorkoutsCalendar(__typename=$__typename, workoutDate=$workoutDate, status=$status, program=$program, workout=$workout, exerciseCount=$exerciseCount, workoutTime=$workoutTime, energyExpenditure=$energyExpenditure)"
    }

    companion object {
      operator fun invoke(reader: ResponseReader): WorkoutsCalendar {
        val __typename: String = reader.readString(FIELDS[0])!!
        // The date is decoded through the DATE adapter into a DateWrapper. The !! makes a missing
        // date fail the parse.
        val workoutDate = reader.readCustomType<DateWrapper>(FIELDS[1] as ResponseField.CustomTypeField)!!
        // The enum field is read as a plain string and converted by WorkoutStatus.safeValueOf. A
        // null string gives a null status without calling it.
        val status = reader.readString(FIELDS[2])?.let { WorkoutStatus.safeValueOf(it) }
        val program = reader.readObject<Program>(FIELDS[3]) { reader: ResponseReader ->
          Program.invoke(reader)
        }
        val workout = reader.readObject<Workout>(FIELDS[4]) {
          reader: ResponseReader ->
          Workout.invoke(reader)
        }
        // These counts stay nullable, unlike Program.id, so a missing value gives null instead of
        // failing.
        val exerciseCount = reader.readInt(FIELDS[5])
        val workoutTime = reader.readInt(FIELDS[6])
        val energyExpenditure = reader.readInt(FIELDS[7])

        return WorkoutsCalendar(
          __typename,
          workoutDate,
          status,
          program,
          workout,
          exerciseCount,
          workoutTime,
          energyExpenditure
        )
      }

      /**
       * Order must match both the marshaller and invoke. Index 1 must remain the DATE custom field
       * for both casts, and each boolean marks whether that field may be null.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename",
          "__typename",
          null,
          false,
          null),
        ResponseField.forCustomType("workoutDate",
          "workoutDate",
          null,
          false,
          CustomScalarType.DATE,
          null),
        ResponseField.forEnum("status",
          "status",
          null,
          true,
          null),
        ResponseField.forObject("program",
          "program",
          null,
          true,
          null),
        ResponseField.forObject("workout",
          "workout",
          null,
          true,
          null),
        ResponseField.forInt("exerciseCount",
          "exerciseCount",
          null,
          true,
          null),
        ResponseField.forInt("workoutTime",
          "workoutTime",
          null,
          true,
          null),
        ResponseField.forInt("energyExpenditure",
          "energyExpenditure",
          null,
          true,
          null)
      )
    }
  }

  /**
   * Program reference inside a row. All three fields are required.
   */
  class Program(
    val __typename: String,
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], id)
        writer.writeString(FIELDS[2], name)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Program) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (name != other.name) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + name.hashCode()
      return result
    }

    override fun toString(): String {
      return "Program(__typename=$__typename, id=$id, name=$name)"
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Program {
        val __typename = reader.readString(FIELDS[0])!!
        // id and name use !!, so a program object missing either one fails the whole parse instead
        // of yielding a partial Program.
        val id = reader.readInt(FIELDS[1])!!
        val name = reader.readString(FIELDS[2])!!

        return Program(
          __typename,
          id,
          name
        )
      }

      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename",
          "__typename",
          null,
          false,
          null),
        ResponseField.forInt("id",
          "id",
          null,
          false,
          null),
        ResponseField.forString("name",
          "name",
          null,
          false,
          null)
      )
    }
  }

  /**
   * Same shape and null rules as Program, but a separate type, so a Program and a Workout never
   * compare equal.
   */
  class Workout(
    val __typename: String,
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], id)
        writer.writeString(FIELDS[2], name)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Workout) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (name != other.name) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + name.hashCode()
      return result
    }

    override fun toString(): String {
      return "Workout(__typename=$__typename, id=$id, name=$name)"
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Workout {
        val __typename = reader.readString(FIELDS[0])!!
        // As in Program, a missing id or name throws and aborts the parse.
        val id = reader.readInt(FIELDS[1])!!
        val name = reader.readString(FIELDS[2])!!

        return Workout(
          __typename,
          id,
          name
        )
      }

      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename",
          "__typename",
          null,
          false,
          null),
        ResponseField.forInt("id",
          "id",
          null,
          false,
          null),
        ResponseField.forString("name",
          "name",
          null,
          false,
          null)
      )
    }
  }

  companion object {
    /**
     * Hex identifier returned by operationId(). It is kept as a literal and is not recomputed from
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "0642ad42766904c7127823c144e70fed470e3ed4e9dbc7182d6bd99b2bc5afea"

    /**
     * trimMargin strips everything up to each "|", and ${'$'} yields a literal dollar sign for the
     * GraphQL variables. QueryDocumentMinifier then shrinks the whitespace, so the sent text is
     * compact.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query CalendarEventsQuery(${'$'}dateFrom: Date!, ${'$'}dateTo: Date!) {
      |  me {
      |    __typename
      |    videoWorkout {
      |      __typename
      |      workoutsCalendar(dateFrom: ${'$'}dateFrom, dateTo: ${'$'}dateTo) {
      |        __typename
      |        workoutDate
      |        status
      |        program {
      |          __typename
      |          id
      |          name
      |        }
      |        workout {
      |          __typename
      |          id
      |          name
      |        }
      |        exerciseCount
      |        workoutTime
      |        energyExpenditure
      |      }
      |    }
      |  }
      |}
      """.trimMargin())
    /**
     * Returned by name(). It matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CalendarEventsQuery"
    }
  }
}
