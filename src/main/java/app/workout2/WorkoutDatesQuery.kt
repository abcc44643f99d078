/*
 * Defines a GraphQL query with no variables that asks for the videoWorkout object's __typename and
 * its workoutDays list, and turns the JSON reply into Data and VideoWorkout values. Parsing runs
 * from parse through SimpleOperationResponseParser, which gets ResponseMapper from
 * responseFieldMapper; ResponseMapper passes the reader to Data.fromResponse, which reads the
 * nullable videoWorkout object through VideoWorkout.fromResponse. Each workoutDays entry is read
 * and written as a DateWrapper through the CustomScalarType.DATE adapter taken from the
 * ScalarTypeAdapters in use. The marshallers walk the same field tables to write the values back
 * out.
 */
package app.workout2

import app.exercise.CustomScalarType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class WorkoutDatesQuery() : Query<WorkoutDatesQuery.Data, WorkoutDatesQuery.Data, Operation.Variables> {
    /**
     * Both one-step forms send the full query document (withQueryDocument true) without automatic
     * persisted queries, and this one uses the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<WorkoutDatesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<WorkoutDatesQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<WorkoutDatesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The bytes are copied into an okio Buffer so that the BufferedSource overload does all the
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<WorkoutDatesQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun operationId(): String
            = "9a030e01eff9f7c3f83feadb8845462664c77eebb55e9b04e84b2f0c6ca3598f"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query document declares no variables, so the shared empty set is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Data is handed back unchanged, so the response type and the data type are the same class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Value holder for the videoWorkout object; equality compares typename and the workoutDays
     * list element by element, so two instances with the same dates in the same order are equal.
     */
    class VideoWorkout(
        val typename: String,
        val workoutDays: List<DateWrapper>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is VideoWorkout)
                return false
            if (typename != other.typename)
                return false
            if (workoutDays != other.workoutDays)
                return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Combines the two field hashes with the usual multiplier 31; a null list adds 0, so
            // an object with typename hash h and no list hashes to 31 * h.
            result = 31 * result + (workoutDays?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "VideoWorkout(__typename=$typename, workoutDays=$workoutDays)"
        }

        @Suppress("unused")
        companion object VideoWorkoutMapper {
            /**
             * Index 0 is the non-null __typename and index 1 the nullable workoutDays list;
             * fromResponse and marshaller both pick fields by these positions, so their order must
             * stay in step.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "workoutDays",
                    "workoutDays",
                    null,
                    true,
                    null)
            )

            fun fromResponse(reader: ResponseReader): VideoWorkout {
                // The table marks __typename as non-null, and the !! throws a NullPointerException
                // if the reader still yields null.
                val typename = reader.readString(RESPONSE_FIELDS[0])!!
                val workoutDays = reader.readList(RESPONSE_FIELDS[1], { it.readCustomType<DateWrapper>(CustomScalarType.DATE) as DateWrapper })
                // A null workoutDays list stays null; in a non-null list every entry is asserted
                // non-null, so one null entry throws.
                return VideoWorkout(typename, workoutDays?.map { it!! })
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], typename)
                    // The lambda gets the whole list and writes each date through the DATE
                    // adapter.
                    writer.writeList(
                        RESPONSE_FIELDS[1], workoutDays
                    ) { it, listItemWriter ->
                        it?.forEach {
                            listItemWriter.writeCustom(CustomScalarType.DATE, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Root of the parsed response; videoWorkout is null when the server sends null for that field.
     */
    class Data(
        val videoWorkout: VideoWorkout?
    ) : Operation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is Data)
                return false
            if (videoWorkout != other.videoWorkout)
                return false

            return true
        }

        override fun hashCode(): Int {
            return videoWorkout?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(videoWorkout=$videoWorkout)"
        }

        @Suppress("unused")
        companion object DataMapper {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "videoWorkout",
                    "videoWorkout",
                    null,
                    true,
                    null)
            )

            fun fromResponse(reader: ResponseReader): Data {
                // readObject runs the lambda with a reader scoped to the nested object only when
                // the field holds an object, and otherwise yields null.
                val videoWorkout = reader.readObject<VideoWorkout>(
                    RESPONSE_FIELDS[0]
                ) { reader2 ->
                    VideoWorkout.fromResponse(reader2)
                }
                return Data(videoWorkout)
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null videoWorkout passes a null marshaller, so the field is written as
                    // null.
                    writer.writeObject(
                        RESPONSE_FIELDS[0], videoWorkout?.marshaller()
                    )
                }
            }
        }
    }

    /**
     * Glue that lets the generic parser build Data without knowing its fields.
     */
    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data
                = Data.fromResponse(responseReader)
    }

    companion object {
        /**
         * The multi-line text is minified once, and this form is what queryDocument returns and
         * what the request body carries when withQueryDocument is true.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query WorkoutDatesQuery {\n"+
                "  videoWorkout {\n"+
                "    __typename\n"+
                "    workoutDays\n"+
                "  }\n"+
                "}")
        /**
         * Matches the operation name declared inside QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "WorkoutDatesQuery"
        }
    }
}
