package app.workout2

import app.exercise.CustomScalarType
import app.exercise.DifficultyLevel
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import l5.k_2
import l5.l_2
import n5.f_2
import n5.g_2
import n5.h_2
import n5.m_2
import n5.n_2
import n5.o_2
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper

class DashboardWorkoutQuery(val date: DateWrapper) :
    k_2<DashboardWorkoutQuery.Data, DashboardWorkoutQuery.Data, Operation.Variables> {
    /**
     * Excluded from Java serialization; it only wraps the date property.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun c(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, and "date" is the only entry.
            val result = LinkedHashMap<String, Any?>()
            result["date"] = date
            return result
        }

        override fun b(): f_2 = object : f_2 {
            override fun a(writer: g_2) {
                // Writing with CustomScalarType.DATE lets the registered scalar adapter turn
                // DateWrapper into its wire form. This matches the Date! type declared in the
                // document.
                writer.b("date", CustomScalarType.DATE, date)
            }
        }
    }

    /**
     * Fixed identifier for this operation. It is used to identify the query when the document
     * itself is left out of the request body.
     */
    override fun operationId(): String = "1f1d4e28354450292dd9d7d558e09fafdc6c691207c0c6ca18f85dbbf1669be0"

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Response data and wrapped data share one type, so the result is passed through unchanged.
     */
    override fun wrapData(data: Data): Data? = data

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The flags decide whether the operation identifier, the query text or both go into the
        // body.
        return h_2.a(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            /**
             * A fresh mapper is built per call and builds the whole Data tree from the root
             * reader.
             */
            override fun a(responseReader: n_2): Data = Data(responseReader)
        }
    }

    data class Program(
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

        companion object {
            /**
             * Marshaller and reader both use positional indexes into this array, so reordering
             * entries means updating every FIELDS[n] in both.
             */
            private val FIELDS: Array<l_2> = arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.f("id", "id", null, false, null),
                l_2.g.i("name", "name", null, false, null)
            )

            operator fun invoke(reader: n_2): Program = reader.run {
                // Fields built with false as the fourth argument are unwrapped with !!, so a null
                // in the response for any of them throws here.
                val __typename = j(FIELDS[0])!!
                val id = h(FIELDS[1])!!
                val name = j(FIELDS[2])!!
                return Program(__typename, id, name)
            }
        }
    }

    data class UserProgram(
        val __typename: String,
        val length: Int?,
        val dayNo: Int?
    ) {
        fun marshaller(): m_2 = object : m_2 {
            override fun a(writer: o_2) {
                writer.c(FIELDS[0], __typename)
                writer.g(FIELDS[1], length)
                writer.g(FIELDS[2], dayNo)
            }
        }

        companion object {
            private val FIELDS: Array<l_2> = arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.f("length", "length", null, true, null),
                l_2.g.f("dayNo", "dayNo", null, true, null)
            )

            /**
             * Both numeric fields are built with true as the fourth argument and stay nullable, so
             * a calendar entry can lack length or dayNo.
             */
            operator fun invoke(reader: n_2): UserProgram = reader.run {
                val __typename = j(FIELDS[0])!!
                val length = h(FIELDS[1])
                val dayNo = h(FIELDS[2])
                return UserProgram(__typename, length, dayNo)
            }
        }
    }

    data class Workout(
        val __typename: String,
        val id: Int,
        val name: String,
        val image: String,
        val difficulty: DifficultyLevel?,
        val duration: Int
    ) {
        fun marshaller(): m_2 = object : m_2 {
            override fun a(writer: o_2) {
                writer.c(FIELDS[0], __typename)
                writer.g(FIELDS[1], id)
                writer.c(FIELDS[2], name)
                writer.c(FIELDS[3], image)
                // The difficulty enum is written as its raw GraphQL value
                writer.c(FIELDS[4], difficulty?.rawValue)
                writer.g(FIELDS[5], duration)
            }
        }

        companion object {
            private val FIELDS: Array<l_2> = arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.f("id", "id", null, false, null),
                l_2.g.i("name", "name", null, false, null),
                l_2.g.i("image", "image", null, false, null),
                l_2.g.d("difficulty", "difficulty", null, true, null),
                l_2.g.f("duration", "duration", null, false, null)
            )

            operator fun invoke(reader: n_2): Workout = reader.run {
                val __typename = j(FIELDS[0])!!
                val id = h(FIELDS[1])!!
                val name = j(FIELDS[2])!!
                val image = j(FIELDS[3])!!
                // A missing difficulty stays null. A present raw string is mapped through
                // DifficultyLevel.safeValueOf rather than valueOf.
                val difficulty = j(FIELDS[4])?.let { DifficultyLevel.safeValueOf(it) }
                val duration = h(FIELDS[5])!!
                return Workout(__typename, id, name, image, difficulty, duration)
            }
        }
    }

    data class WorkoutsCalendar(
        val __typename: String,
        val program: Program?,
        val userProgram: UserProgram?,
        val workout: Workout?,
        val exerciseCount: Int?,
        val workoutTime: Int?,
        val energyExpenditure: Int?
    ) {
        fun marshaller(): m_2 = object : m_2 {
            override fun a(writer: o_2) {
                writer.c(FIELDS[0], __typename)
                // A null nested object passes a null marshaller, so the field is written as null
                // rather than skipped.
                writer.e(FIELDS[1], program?.marshaller())
                writer.e(FIELDS[2], userProgram?.marshaller())
                writer.e(FIELDS[3], workout?.marshaller())
                writer.g(FIELDS[4], exerciseCount)
                writer.g(FIELDS[5], workoutTime)
                writer.g(FIELDS[6], energyExpenditure)
            }
        }

        companion object {
            /**
             * The three object fields are read through nested readers, and each yields null when
             * the response has no object there.
             */
            private val FIELDS: Array<l_2> = arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.h("program", "program", null, true, null),
                l_2.g.h("userProgram", "userProgram", null, true, null),
                l_2.g.h("workout", "workout", null, true, null),
                l_2.g.f("exerciseCount", "exerciseCount", null, true, null),
                l_2.g.f("workoutTime", "workoutTime", null, true, null),
                l_2.g.f("energyExpenditure", "energyExpenditure", null, true, null)
            )

            operator fun invoke(reader: n_2): WorkoutsCalendar = reader.run {
                val __typename = j(FIELDS[0])!!
                // Each lambda gets a reader scoped to that nested object, which is why a separate
                // reader is passed in.
                val program = a<Program>(FIELDS[1]) { reader ->
                    Program(reader)
                }
                val userProgram = a<UserProgram>(FIELDS[2]) { reader ->
                    UserProgram(reader)
                }
                val workout = a<Workout>(FIELDS[3]) { reader ->
                    Workout(reader)
                }
                val exerciseCount = h(FIELDS[4])
                val workoutTime = h(FIELDS[5])
                val energyExpenditure = h(FIELDS[6])
                return WorkoutsCalendar(__typename, program, userProgram, workout, exerciseCount,
                    workoutTime, energyExpenditure)
            }
        }
    }

    data class VideoWorkout(
        val __typename: String,
        val workoutsCalendar: List<WorkoutsCalendar>?
    ) {
        fun marshaller(): m_2 = object : m_2 {
            override fun a(writer: o_2) {
                writer.c(FIELDS[0], __typename)
                // For a null list the forEach never runs; otherwise each entry is written with its
                // own marshaller in list order.
                writer.b(FIELDS[1], workoutsCalendar) {
                        value, listItemWriter -> value?.forEach { item -> listItemWriter.b(item.marshaller()) }
                }
            }
        }

        companion object {
            // Both date bounds of the calendar are bound to the query's $date variable
            private val FIELDS: Array<l_2> = arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.g(
                    "workoutsCalendar",
                    "workoutsCalendar", mapOf<String, Any>(
                        "dateFrom" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "date"
                        ),
                        "dateTo" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "date"
                        )
                    ), true, null)
            )

            operator fun invoke(reader: n_2): VideoWorkout = reader.run {
                val __typename = j(FIELDS[0])!!
                // A null list stays null, but a null entry inside a non-null list fails the !!
                // below, so the list holds only non-null calendar entries.
                val workoutsCalendar = b<WorkoutsCalendar>(FIELDS[1]) { reader ->
                    reader.d<WorkoutsCalendar> { reader ->
                        WorkoutsCalendar(reader)
                    }
                }?.map { it!! }
                return VideoWorkout(__typename, workoutsCalendar)
            }
        }
    }

    data class Me(
        val __typename: String,
        val videoWorkout: VideoWorkout?
    ) {
        fun marshaller(): m_2 = object : m_2 {
            override fun a(writer: o_2) {
                writer.c(FIELDS[0], __typename)
                writer.e(FIELDS[1], videoWorkout?.marshaller())
            }
        }

        companion object {
            private val FIELDS: Array<l_2> = arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.h(
                    "videoWorkout", "videoWorkout", null, true, null)
            )

            operator fun invoke(reader: n_2): Me = reader.run {
                val __typename = j(FIELDS[0])!!
                val videoWorkout = a<VideoWorkout>(FIELDS[1]) { input ->
                    VideoWorkout(input)
                }
                return Me(__typename, videoWorkout)
            }
        }
    }

    data class Data(
        val me: Me?
    ) : Operation.Data {
        override fun a(): m_2 = object : m_2 {
            override fun a(writer: o_2) {
                // this@Data picks the outer Data's me, because inside the anonymous object this
                // refers to the marshaller.
                writer.e(FIELDS[0], this@Data.me?.marshaller())
            }
        }

        companion object {
            private val FIELDS: Array<l_2> = arrayOf(
                l_2.g.h(
                    "me", "me", null, true, null)
            )

            operator fun invoke(reader: n_2): Data = reader.run {
                val me = a<Me>(FIELDS[0]) { input ->
                    Me(input)
                }
                return Data(me)
            }
        }
    }

    /**
     * The hash uses only date, matching equals, so queries for the same date are interchangeable
     * as map or set keys.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        return result
    }

    /**
     * Two queries are equal exactly when their dates are equal, since date is the only state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardWorkoutQuery) return false
        if (date != other.date) return false
        return true
    }

    override fun toString(): String = "DashboardWorkoutQuery(date=$date)"

    companion object {
        // Minified GraphQL document sent with the request
        private val QUERY_DOCUMENT: String = n5.k_2.a("query DashboardWorkoutQuery("+"\$date: Date!"+""+") {\n"+"  me {\n"+"    __typename\n"+"    videoWorkout {\n"+"      __typename\n"+"      workoutsCalendar(dateFrom: ${'$'}date, dateTo: ${'$'}date) {\n"+"        __typename\n"+"        program {\n"+"          __typename\n"+"          id\n"+"          name\n"+"        }\n"+"        userProgram {\n"+"          __typename\n"+"          length\n"+"          dayNo\n"+"        }\n"+"        workout {\n"+"          __typename\n"+"          id\n"+"          name\n"+"          image\n"+"          difficulty\n"+"          duration\n"+"        }\n"+"        exerciseCount\n"+"        workoutTime\n"+"        energyExpenditure\n"+"      }\n"+"    }\n"+"  }\n"+"}")

        private val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name inside QUERY_DOCUMENT, "DashboardWorkoutQuery".
            override fun name(): String = "DashboardWorkoutQuery"

        }
    }
}
