/*
 * Builds one GraphQL query that fetches the current user's video-workout calendar entries for a
 * single date, and turns the response into nested Kotlin data objects. On the request side, the
 * Variables object serializes the `date` as the custom DATE scalar. `OperationRequestBodyComposer`
 * then combines it with the minified query document. On the response side, every `parse` overload
 * ends in `SimpleOperationResponseParser`, which reads the response through `responseFieldMapper`:
 * `Data` reads `me`, `Me` reads `videoWorkout`, `VideoWorkout` reads a list of `WorkoutsCalendar`,
 * and each of those reads a `Program`, a `UserProgram` and a `Workout`. Each nested class keeps a
 * `FIELDS` array whose index order is shared by its reader and its marshaller, so both must change
 * together.
 */
package app.workout2

import app.exercise.CustomScalarType
import app.exercise.DifficultyLevel
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The query's whole identity is its `date`: `equals`, `hashCode` and `toString` all look only at
 * that one property.
 */
class DashboardWorkoutQuery(val date: DateWrapper) :
    Query<DashboardWorkoutQuery.Data, DashboardWorkoutQuery.Data, Operation.Variables> {
    /**
     * The short overloads fix `autoPersistQueries` to false and `withQueryDocument` to true, so
     * the body carries the full query text.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    /**
     * All `parse` overloads end in the two-argument `BufferedSource` form; a `ByteString` is first
     * written into a fresh okio `Buffer` so it can be read as a source.
     */
    override fun parse(source: BufferedSource): Response<DashboardWorkoutQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<DashboardWorkoutQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<DashboardWorkoutQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<DashboardWorkoutQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Transient
    private val variables = object : Operation.Variables() {
        // A `LinkedHashMap` keeps insertion order; its single entry holds the `DateWrapper` object
        // itself, not a formatted string.
        override fun valueMap(): Map<String, Any?> {
            val result = LinkedHashMap<String, Any?>()
            result["date"] = date
            return result
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Writing through `CustomScalarType.DATE` leaves the conversion to text to
                // whatever adapter the supplied `ScalarTypeAdapters` holds for that type.
                writer.writeCustom("date", CustomScalarType.DATE, date)
            }
        }
    }

    /**
     * This is a fixed literal, not computed from `QUERY_DOCUMENT`, so editing the document here
     * does not change the returned id.
     */
    override fun operationId(): String = "1f1d4e28354450292dd9d7d558e09fafdc6c691207c0c6ca18f85dbbf1669be0"

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * `Data` is used for both the operation data type and the wrapped result type, so the parsed
     * value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * This passes this operation and the two flags straight through, so the body is built from
     * this class's own variables, name and document.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * `parse` uses this mapper as its entry point; it builds the root `Data` through the companion
     * `invoke`, which walks the nested readers.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data(responseReader)
        }
    }

    /**
     * All three fields are declared non-null in `FIELDS` (the false flag), and the reader asserts
     * each with `!!`, so a missing value throws during parsing.
     */
    data class Program(
        val __typename: String,
        val id: Int,
        val name: String
    ) {
        /**
         * The writes follow `FIELDS` indexes 0 to 2, the same order the reader uses.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeInt(FIELDS[1], id)
                writer.writeString(FIELDS[2], name)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * `reader.run` makes the `readString`/`readInt` calls act on the given reader; the
             * fields are read in array order.
             */
            operator fun invoke(reader: ResponseReader): Program = reader.run {
                val __typename = readString(FIELDS[0])!!
                val id = readInt(FIELDS[1])!!
                val name = readString(FIELDS[2])!!
                return Program(__typename, id, name)
            }
        }
    }

    /**
     * Only `__typename` is required here; `length` and `dayNo` are flagged nullable, so a null in
     * the response becomes a null property instead of an exception.
     */
    data class UserProgram(
        val __typename: String,
        val length: Int?,
        val dayNo: Int?
    ) {
        /**
         * The nullable `Int` values are passed straight to `writeInt`, so a null `length` or
         * `dayNo` is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeInt(FIELDS[1], length)
                writer.writeInt(FIELDS[2], dayNo)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("length", "length", null, true, null),
                ResponseField.forInt("dayNo", "dayNo", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): UserProgram = reader.run {
                val __typename = readString(FIELDS[0])!!
                val length = readInt(FIELDS[1])
                val dayNo = readInt(FIELDS[2])
                return UserProgram(__typename, length, dayNo)
            }
        }
    }

    /**
     * `difficulty` is the only optional field. The other five are asserted non-null when read.
     */
    data class Workout(
        val __typename: String,
        val id: Int,
        val name: String,
        val image: String,
        val difficulty: DifficultyLevel?,
        val duration: Int
    ) {
        /**
         * The six writes mirror the six `FIELDS` entries in index order; inserting a field means
         * shifting every later index in both this method and `invoke`.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeInt(FIELDS[1], id)
                writer.writeString(FIELDS[2], name)
                writer.writeString(FIELDS[3], image)
                // The difficulty enum is written as its raw GraphQL value
                writer.writeString(FIELDS[4], difficulty?.rawValue)
                writer.writeInt(FIELDS[5], duration)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("image", "image", null, false, null),
                ResponseField.forEnum("difficulty", "difficulty", null, true, null),
                ResponseField.forInt("duration", "duration", null, false, null)
            )

            /**
             * Index 4 is declared with `forEnum` but read as a string, then converted to
             * `DifficultyLevel`.
             */
            operator fun invoke(reader: ResponseReader): Workout = reader.run {
                val __typename = readString(FIELDS[0])!!
                val id = readInt(FIELDS[1])!!
                val name = readString(FIELDS[2])!!
                val image = readString(FIELDS[3])!!
                // A null or absent difficulty stays null, because the `let` block runs only for a
                // non-null string.
                val difficulty = readString(FIELDS[4])?.let { DifficultyLevel.safeValueOf(it) }
                val duration = readInt(FIELDS[5])!!
                return Workout(__typename, id, name, image, difficulty, duration)
            }
        }
    }

    /**
     * Describes one calendar entry. Every field except `__typename` may be null, so an entry can
     * carry, for example, a program but no workout.
     */
    data class WorkoutsCalendar(
        val __typename: String,
        val program: Program?,
        val userProgram: UserProgram?,
        val workout: Workout?,
        val exerciseCount: Int?,
        val workoutTime: Int?,
        val energyExpenditure: Int?
    ) {
        /**
         * Each nested object is written with its own marshaller, or with null when the property is
         * null.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], program?.marshaller())
                writer.writeObject(FIELDS[2], userProgram?.marshaller())
                writer.writeObject(FIELDS[3], workout?.marshaller())
                writer.writeInt(FIELDS[4], exerciseCount)
                writer.writeInt(FIELDS[5], workoutTime)
                writer.writeInt(FIELDS[6], energyExpenditure)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("program", "program", null, true, null),
                ResponseField.forObject("userProgram", "userProgram", null, true, null),
                ResponseField.forObject("workout", "workout", null, true, null),
                ResponseField.forInt("exerciseCount", "exerciseCount", null, true, null),
                ResponseField.forInt("workoutTime", "workoutTime", null, true, null),
                ResponseField.forInt("energyExpenditure", "energyExpenditure", null, true, null)
            )

            /**
             * `readObject` runs the nested reader only when the response holds an object for that
             * field; otherwise the property becomes null.
             */
            operator fun invoke(reader: ResponseReader): WorkoutsCalendar = reader.run {
                val __typename = readString(FIELDS[0])!!
                val program = readObject<Program>(FIELDS[1]) { reader ->
                    Program(reader)
                }
                val userProgram = readObject<UserProgram>(FIELDS[2]) { reader ->
                    UserProgram(reader)
                }
                val workout = readObject<Workout>(FIELDS[3]) { reader ->
                    Workout(reader)
                }
                val exerciseCount = readInt(FIELDS[4])
                val workoutTime = readInt(FIELDS[5])
                val energyExpenditure = readInt(FIELDS[6])
                return WorkoutsCalendar(__typename, program, userProgram, workout, exerciseCount,
                    workoutTime, energyExpenditure)
            }
        }
    }

    /**
     * The list itself may be null, but the reader rejects null entries, so a non-null list holds
     * only real `WorkoutsCalendar` objects.
     */
    data class VideoWorkout(
        val __typename: String,
        val workoutsCalendar: List<WorkoutsCalendar>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                // The lambda receives the list again as `value`; for a null list the safe call
                // skips the loop, and each entry is written as an object through its own
                // marshaller.
                writer.writeList(FIELDS[1], workoutsCalendar) {
                        value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
            }
        }

        companion object {
            // Both date bounds of the calendar are bound to the query's $date variable
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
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

            /**
             * `FIELDS[1]` carries the `dateFrom`/`dateTo` arguments, so the list read here is the
             * one selected by this query's `date`.
             */
            operator fun invoke(reader: ResponseReader): VideoWorkout = reader.run {
                val __typename = readString(FIELDS[0])!!
                // `readList` yields nullable items; `map { it!! }` turns them into non-null
                // entries. For example, `[entry, null]` throws a `NullPointerException`, while a
                // null list stays null.
                val workoutsCalendar = readList<WorkoutsCalendar>(FIELDS[1]) { reader ->
                    reader.readObject<WorkoutsCalendar> { reader ->
                        WorkoutsCalendar(reader)
                    }
                }?.map { it!! }
                return VideoWorkout(__typename, workoutsCalendar)
            }
        }
    }

    /**
     * `videoWorkout` is optional, so a user object without it parses to `Me` with a null
     * `videoWorkout`.
     */
    data class Me(
        val __typename: String,
        val videoWorkout: VideoWorkout?
    ) {
        /**
         * Only two fields are written, in the same order as `FIELDS`: the type name and the nested
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], videoWorkout?.marshaller())
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "videoWorkout", "videoWorkout", null, true, null)
            )

            /**
             * Reading stops at `Me` when `videoWorkout` is absent, because the nested reader is
             * never called.
             */
            operator fun invoke(reader: ResponseReader): Me = reader.run {
                val __typename = readString(FIELDS[0])!!
                val videoWorkout = readObject<VideoWorkout>(FIELDS[1]) { input ->
                    VideoWorkout(input)
                }
                return Me(__typename, videoWorkout)
            }
        }
    }

    /**
     * This is the root of the parsed result. A response whose `me` is null yields `Data(null)`,
     * not an error.
     */
    data class Data(
        val me: Me?
    ) : Operation.Data {
        /**
         * Unlike the nested classes, this marshaller overrides `Operation.Data`, so the library
         * can write the whole result tree starting here.
         */
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // The label `this@Data` reaches the data class property from inside the anonymous
                // marshaller object, where a plain `this` would mean the marshaller.
                writer.writeObject(FIELDS[0], this@Data.me?.marshaller())
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "me", "me", null, true, null)
            )

            /**
             * The root reads only `me`; each deeper level is read by the `invoke` of its own
             * class.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val me = readObject<Me>(FIELDS[0]) { input ->
                    Me(input)
                }
                return Data(me)
            }
        }
    }

    /**
     * The hash uses only `date`, which keeps it consistent with `equals`: two queries for equal
     * dates hash alike.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        return result
    }

    /**
     * Equality needs the same class and equal `DateWrapper` values; no other state takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardWorkoutQuery) return false
        if (date != other.date) return false
        return true
    }

    /**
     * Only `date` is shown, matching the single property used by `equals` and `hashCode`.
     */
    override fun toString(): String = "DashboardWorkoutQuery(date=$date)"

    companion object {
        // Minified GraphQL document sent with the request
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DashboardWorkoutQuery("+"\$date: Date!"+""+") {\n"+"  me {\n"+"    __typename\n"+"    videoWorkout {\n"+"      __typename\n"+"      workoutsCalendar(dateFrom: ${'$'}date, dateTo: ${'$'}date) {\n"+"        __typename\n"+"        program {\n"+"          __typename\n"+"          id\n"+"          name\n"+"        }\n"+"        userProgram {\n"+"          __typename\n"+"          length\n"+"          dayNo\n"+"        }\n"+"        workout {\n"+"          __typename\n"+"          id\n"+"          name\n"+"          image\n"+"          difficulty\n"+"          duration\n"+"        }\n"+"        exerciseCount\n"+"        workoutTime\n"+"        energyExpenditure\n"+"      }\n"+"    }\n"+"  }\n"+"}")

        /**
         * The returned name must stay identical to the operation name written after the `query`
         * keyword in `QUERY_DOCUMENT`.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DashboardWorkoutQuery"

        }
    }
}
