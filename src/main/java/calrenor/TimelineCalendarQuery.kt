/*
 * Models one GraphQL query that reads the `me` object's video workout calendar between two dates,
 * and turns the JSON reply into nested Kotlin data classes. The query class supplies the request
 * body, the minified query text and the two date variables, which are written as the DATE custom
 * scalar. When parsing, SimpleOperationResponseParser calls responseFieldMapper, which starts at
 * Data.map and descends through Me and VideoWorkout to each WorkoutsCalendar entry. Each nested
 * class keeps a FIELDS array that both its map and its marshaller index by position, so that
 * array's order must match both.
 */
package calrenor

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import app.exercise.CustomScalarType
import app.exercise.WorkoutStatus
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

data class TimelineCalendarQuery(
    val dateFrom: DateWrapper,
    val dateTo: DateWrapper
) : Query<TimelineCalendarQuery.Data, TimelineCalendarQuery.Data, Operation.Variables> {
    /**
     * The shorter overloads fall back to ScalarTypeAdapters.DEFAULT and ask for a body with the
     * full query document and without automatic persisted queries.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<TimelineCalendarQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<TimelineCalendarQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<TimelineCalendarQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The ByteString is written into a fresh okio Buffer, so every parse overload ends in the
     * BufferedSource version that hands this query to SimpleOperationResponseParser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<TimelineCalendarQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)


    companion object {
        // The text is minified once, when the companion is first used, and is what queryDocument
        // returns. Its variable names must match the keys in variables and the argument maps in
        // VideoWorkout.FIELDS.
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query TimelineCalendarQuery(\$dateFrom: Date!, \$dateTo: Date!) {\n" +
                "  me {\n" +
                "    __typename\n" +
                "    videoWorkout {\n" +
                "      __typename\n" +
                "      workoutsCalendar(dateFrom: \$dateFrom, dateTo: \$dateTo) {\n" +
                "        __typename\n" +
                "        workoutDate\n" +
                "        status\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "TimelineCalendarQuery"
        }
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Both flags and the adapters pass through unchanged to OperationRequestBodyComposer,
        // which reads the rest of the request from this operation's own methods.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Parsing enters the nested classes here: the root reader is handed to Data.map, which reads
     * only the `me` field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { responseReader -> Data.map(responseReader) }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String =
        "60de125d3fd1285f933c76e6f80dcfa1744c79d01893e118b89d7a9748676049"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The parsed Data is returned as is, because the data and wrapped-data types are the same
     * class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            override fun valueMap(): Map<String, Any?> {
                // A LinkedHashMap keeps dateFrom before dateTo, which is the same order the
                // marshaller writes them.
                val result = LinkedHashMap<String, Any?>()
                result["dateFrom"] = dateFrom
                result["dateTo"] = dateTo
                return result
            }

            // Both dates are encoded by whatever adapter the ScalarTypeAdapters in use hold for
            // CustomScalarType.DATE.
            override fun marshaller(): InputFieldMarshaller =
                InputFieldMarshaller.invoke { writer ->
                    writer.writeCustom("dateFrom", CustomScalarType.DATE, dateFrom)
                    writer.writeCustom("dateTo", CustomScalarType.DATE, dateTo)
                }
        }

    /**
     * Root of the reply. Because me is nullable, a reply with a null me gives Data(me = null) and
     * nothing below it is read.
     */
    data class Data(
        val me: Me?
    ) : Operation.Data {

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )

            fun map(reader: ResponseReader): Data {
                // readObject runs the lambda only for a non-null object, passing it a reader
                // scoped to that object.
                val me = reader.readObject<Me>(FIELDS[0]) { me -> Me.map(me) }

                return Data(me = me)
            }
        }

        /**
         * Writes the tree back in the same field order that map reads it, nesting each child's
         * marshaller. A null child is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(FIELDS[0], this@Data.me?.marshaller())
        }
    }

    data class Me(
        val __typename: String,
        val videoWorkout: VideoWorkout?
    ) {

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null)
            )

            fun map(reader: ResponseReader): Me {
                // __typename is declared non-optional, so a missing value throws here instead of
                // yielding a partial Me.
                val typename = reader.readString(FIELDS[0])!!
                val videoWorkout = reader.readObject<VideoWorkout>(FIELDS[1]) { videoWorkout ->
                    VideoWorkout.map(videoWorkout)
                }

                return Me(
                    __typename = typename,
                    videoWorkout = videoWorkout
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], this@Me.__typename)
            writer.writeObject(FIELDS[1], this@Me.videoWorkout?.marshaller())
        }
    }

    data class VideoWorkout(
        val __typename: String,
        val workoutsCalendar: List<WorkoutsCalendar>?
    ) {

        companion object {
            /**
             * The workoutsCalendar arguments refer to the query variables by name rather than
             * holding dates, matching the query text.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    responseName = "workoutsCalendar",
                    fieldName = "workoutsCalendar",
                    arguments = mapOf(
                        "dateFrom" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "dateFrom"
                        ),
                        "dateTo" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "dateTo"
                        )
                    ),
                    optional = true,
                    conditions = null
                )
            )

            fun map(reader: ResponseReader): VideoWorkout {
                val typename = reader.readString(FIELDS[0])!!
                // Each list item is read as an object through WorkoutsCalendar.map. A null list
                // stays null.
                val workoutsCalendar = reader.readList<WorkoutsCalendar>(FIELDS[1]) { it: ResponseReader.ListItemReader ->
                    it.readObject<WorkoutsCalendar> { reader -> WorkoutsCalendar.map(reader) }
                }

                // Every item is forced non-null: a null entry inside the list throws, while a null
                // list gives workoutsCalendar = null.
                return VideoWorkout(
                    __typename = typename,
                    workoutsCalendar = workoutsCalendar?.map { it2 -> it2!! }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], this@VideoWorkout.__typename)
            // Each entry is written as an object with its own marshaller, in list order.
            writer.writeList(FIELDS[1], this@VideoWorkout.workoutsCalendar) { value: List<WorkoutsCalendar>?, listItemWriter: ResponseWriter.ListItemWriter ->
                value?.forEach { value: WorkoutsCalendar -> listItemWriter.writeObject(value.marshaller()) }
            }
        }
    }

    data class WorkoutsCalendar(
        val __typename: String,
        val workoutDate: DateWrapper,
        val status: WorkoutStatus?
    ) {

        companion object {
            /**
             * workoutDate is a non-optional DATE custom scalar and status is an optional enum. The
             * casts in map and marshaller rely on index 1 being the custom-type field.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "workoutDate",
                    "workoutDate",
                    null,
                    false,
                    CustomScalarType.DATE,
                    null
                ),
                ResponseField.forEnum("status", "status", null, true, null)
            )

            fun map(reader: ResponseReader): WorkoutsCalendar {
                val typename = reader.readString(FIELDS[0])!!
                val workoutDate = reader.readCustomType<DateWrapper>(
                    FIELDS[1] as ResponseField.CustomTypeField
                )!!
                // The enum arrives as a string. A null status stays null, and any other value goes
                // through WorkoutStatus.safeValueOf.
                val status = reader.readString(FIELDS[2])?.let { WorkoutStatus.safeValueOf(it) }

                return WorkoutsCalendar(
                    __typename = typename,
                    workoutDate = workoutDate,
                    status = status
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], this@WorkoutsCalendar.__typename)
            writer.writeCustom(
                FIELDS[1] as ResponseField.CustomTypeField,
                this@WorkoutsCalendar.workoutDate
            )
            // The status is written back as its rawValue, or as null when absent, mirroring how
            // map reads it as a string.
            writer.writeString(FIELDS[2], this@WorkoutsCalendar.status?.rawValue)
        }
    }
}
