package app.profile

import app.exercise.CustomScalarType
import app.exercise.WorkoutStatus
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import l5.k_2
import l5.l_2
import n5.f_2
import n5.g_2
import n5.m_2
import n5.n_2
import n5.o_2
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper

class CalendarEventsQuery(
  val dateFrom: DateWrapper,
  val dateTo: DateWrapper
) : k_2<CalendarEventsQuery.Data, CalendarEventsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Passes data through unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = n5.h_2.a(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )

  /**
   * A fresh mapper per call; it holds no state, so callers may keep or discard it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun a(responseReader: n_2): Data = Data(responseReader)
    }
  }

  override fun variables(): Operation.Variables = variablesInstance

  @Transient
  private val variablesInstance: Operation.Variables = object : Operation.Variables() {
    override fun b(): f_2 = object : f_2 {
      // Both dates go out as the DATE custom scalar, matching the Date! types declared in
      // QUERY_DOCUMENT.
      override fun a(writer: g_2) {
        writer.b("dateFrom", CustomScalarType.DATE, dateFrom)
        writer.b("dateTo", CustomScalarType.DATE, dateTo)
      }
    }

    // Same keys as the writer above; the two views of the variables must stay in step.
    override fun c(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["dateFrom"] = dateFrom
      result["dateTo"] = dateTo
      return result
    }
  }

  /**
   * Equality depends only on the date range, so two queries for the same range compare equal
   * regardless of instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CalendarEventsQuery) return false
    if (dateFrom != other.dateFrom) return false
    if (dateTo != other.dateTo) return false
    return true
  }

  override fun hashCode(): Int {
    // Example: if dateFrom hashes to 3 and dateTo to 5, the result is 3 * 31 + 5 = 98.
    return dateFrom.hashCode() * 31 + dateTo.hashCode()
  }

  override fun toString(): String {
    return "CalendarEventsQuery(dateFrom=$dateFrom, dateTo=$dateTo)"
  }

  class Data(
    val me: Me?
  ) : Operation.Data {
    override fun a(): m_2 = object : m_2 {
      override fun a(writer: o_2) {
        writer.e(FIELDS[0],me?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (me != other.me) return false
      return true
    }

    override fun hashCode(): Int {
      // A null me hashes to 0 through Kotlin's nullable hashCode.
      return me.hashCode()
    }

    override fun toString(): String {
      return "Data(me=$me)"
    }

    companion object {
      operator fun invoke(reader: n_2): Data {
        val me = reader.a<Me>(FIELDS[0]){reader->
          Me.invoke(reader)
        }
        return Data(me)
      }

      private val FIELDS: Array<l_2> = arrayOf(
        l_2.h("me"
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
    fun marshaller(): m_2 = object : m_2 {
      override fun a(writer: o_2) {
        writer.c(FIELDS[0], __typename)
        writer.e(FIELDS[1], videoWorkout?.marshaller())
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
      // A null videoWorkout contributes 0, so the hash is then __typename.hashCode() * 31.
      return __typename.hashCode() * 31 + videoWorkout.hashCode()
    }

    override fun toString(): String {
      return "Me(__typename=$__typename, videoWorkout=$videoWorkout)"
    }

    companion object {
      operator fun invoke(reader: n_2): Me {
        // __typename is forced non-null; a response without it throws NullPointerException instead
        // of yielding a Me.
        val __typename = reader.j(FIELDS[0])!!
        val videoWorkout = reader.a<VideoWorkout>(FIELDS[1]) { reader ->
          VideoWorkout.invoke(reader)
        }

        return Me(
          __typename,
          videoWorkout
        )
      }

      private val FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false, null),
        l_2.h("videoWorkout", "videoWorkout", null, true, null)
      )
    }
  }

  class VideoWorkout(
    val __typename: String,
    val workoutsCalendar: List<WorkoutsCalendar>?
  ) {
    fun marshaller(): m_2 = object : m_2 {
      override fun a(writer: o_2) {
        writer.c(FIELDS[0], __typename)
        // A null list is passed to the writer with no items written.
        writer.b(FIELDS[1], workoutsCalendar) { value, listItemWriter ->
          if (value != null) {
            for (item in value) {
              listItemWriter.b(item.marshaller())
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
      operator fun invoke(reader: n_2): VideoWorkout {
        val __typename = reader.j(FIELDS[0])!!
        // A null list stays null, but a null element inside the list throws NullPointerException
        // through it!!, so callers never see null entries.
        val workoutsCalendar = reader.b<WorkoutsCalendar>(FIELDS[1]) { listReader ->
          listReader.d<WorkoutsCalendar> {reader: n_2 ->
            WorkoutsCalendar.invoke(reader)
          }
        }?.map { it!! }

        return VideoWorkout(
          __typename,
          workoutsCalendar
        )
      }

      /**
       * The dateFrom and dateTo argument entries point at variables by name; those names must
       * match the keys written in variablesInstance and the $dateFrom/$dateTo declarations in
       * QUERY_DOCUMENT.
       */
      private val FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false, null),
        l_2.g("workoutsCalendar", "workoutsCalendar", mapOf<String, Any>("dateFrom" to mapOf<String, Any>("kind" to "Variable", "variableName" to "dateFrom"), "dateTo" to mapOf<String, Any>("kind" to "Variable", "variableName" to "dateTo")), true, null)
      )
    }
  }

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
    fun marshaller(): m_2 = object : m_2 {
      override fun a(writer: o_2) {
        writer.c(FIELDS[0], __typename)
        // Same cast as in invoke; both sides depend on the entry at index 1 staying the date one.
        writer.a(FIELDS[1] as l_2.d_2, workoutDate)
        writer.c(FIELDS[2], status?.rawValue)
        writer.e(FIELDS[3], program?.marshaller())
        writer.e(FIELDS[4], workout?.marshaller())
        writer.g(FIELDS[5], exerciseCount)
        writer.g(FIELDS[6], workoutTime)
        writer.g(FIELDS[7], energyExpenditure)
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

    /**
     * Each field is folded in with a factor of 31; nullable fields add 0 when absent.
     */
    override fun hashCode(): Int {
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
      operator fun invoke(reader: n_2): WorkoutsCalendar {
        val __typename: String = reader.j(FIELDS[0])!!
        // The cast only succeeds while FIELDS[1] stays the entry built with CustomScalarType.DATE;
        // a missing workoutDate throws NullPointerException.
        val workoutDate = reader.i<DateWrapper>(FIELDS[1] as l_2.d_2)!!
        // status is looked up only when present; a null status never reaches safeValueOf.
        val status = reader.j(FIELDS[2])?.let { WorkoutStatus.safeValueOf(it) }
        val program = reader.a<Program>(FIELDS[3]) { reader: n_2 ->
          Program.invoke(reader)
        }
        val workout = reader.a<Workout>(FIELDS[4]) {
          reader: n_2 ->
          Workout.invoke(reader)
        }
        val exerciseCount = reader.h(FIELDS[5])
        val workoutTime = reader.h(FIELDS[6])
        val energyExpenditure = reader.h(FIELDS[7])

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
       * Readers and marshallers address these entries by index, so reordering or inserting an
       * entry shifts every FIELDS[n] use above. The order also follows the selection order in
       * QUERY_DOCUMENT.
       */
      private val FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename",
          "__typename",
          null,
          false,
          null),
        l_2.b("workoutDate",
          "workoutDate",
          null,
          false,
          CustomScalarType.DATE,
          null),
        l_2.d("status",
          "status",
          null,
          true,
          null),
        l_2.h("program",
          "program",
          null,
          true,
          null),
        l_2.h("workout",
          "workout",
          null,
          true,
          null),
        l_2.f("exerciseCount",
          "exerciseCount",
          null,
          true,
          null),
        l_2.f("workoutTime",
          "workoutTime",
          null,
          true,
          null),
        l_2.f("energyExpenditure",
          "energyExpenditure",
          null,
          true,
          null)
      )
    }
  }

  /**
   * Program and Workout share fields, but equals checks the concrete type, so a Program never
   * equals a Workout with the same values.
   */
  class Program(
    val __typename: String,
    val id: Int,
    val name: String
  ) {
    fun marshaller(): m_2 = object : m_2 {
      override fun a(writer: o_2) {
        writer.c(FIELDS[0], __typename)
        writer.g(FIELDS[1], id)
        writer.c(FIELDS[2], name)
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
      operator fun invoke(reader: n_2): Program {
        val __typename = reader.j(FIELDS[0])!!
        // id and name are forced non-null; a missing one throws NullPointerException.
        val id = reader.h(FIELDS[1])!!
        val name = reader.j(FIELDS[2])!!

        return Program(
          __typename,
          id,
          name
        )
      }

      private val FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename",
          "__typename",
          null,
          false,
          null),
        l_2.f("id",
          "id",
          null,
          false,
          null),
        l_2.i("name",
          "name",
          null,
          false,
          null)
      )
    }
  }

  class Workout(
    val __typename: String,
    val id: Int,
    val name: String
  ) {
    fun marshaller(): m_2 = object : m_2 {
      override fun a(writer: o_2) {
        writer.c(FIELDS[0], __typename)
        writer.g(FIELDS[1], id)
        writer.c(FIELDS[2], name)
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
      operator fun invoke(reader: n_2): Workout {
        val __typename = reader.j(FIELDS[0])!!
        // Same rule as in Program: missing id or name throws NullPointerException.
        val id = reader.h(FIELDS[1])!!
        val name = reader.j(FIELDS[2])!!

        return Workout(
          __typename,
          id,
          name
        )
      }

      private val FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename",
          "__typename",
          null,
          false,
          null),
        l_2.f("id",
          "id",
          null,
          false,
          null),
        l_2.i("name",
          "name",
          null,
          false,
          null)
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "0642ad42766904c7127823c144e70fed470e3ed4e9dbc7182d6bd99b2bc5afea"

    /**
     * Inside this raw string ${'$'} yields a literal dollar sign, since a bare $ would start a
     * Kotlin template. trimMargin strips everything up to each leading bar.
     */
    val QUERY_DOCUMENT: String = n5.k_2.a(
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
     * Must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CalendarEventsQuery"
    }
  }
}
