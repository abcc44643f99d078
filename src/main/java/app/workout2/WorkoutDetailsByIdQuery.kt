/*
 * Describes one GraphQL query that fetches a video workout by its integer id and turns the JSON
 * reply into a tree of immutable Kotlin data classes. The outer query class gives the Apollo
 * runtime the query text, a fixed operation id, the operation name and the single workoutId
 * variable, and it builds the request body. Parsing runs top down: SimpleOperationResponseParser
 * calls responseFieldMapper, which calls Data.fromResponse, and each nested type's fromResponse
 * reads its own fields and passes child objects to the next type's fromResponse. Each type's
 * marshaller walks the same tree back out, and both directions index into that type's
 * RESPONSE_FIELDS array.
 */
package app.workout2

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import app.exercise.AnalyticsEventType
import app.exercise.DifficultyLevel
import app.exercise.IntervalType
import app.exercise.MediaType
import app.exercise.SessionPhase
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Query whose only input is workoutId. Because it is a data class, equals and hashCode use only
 * workoutId, so two instances built with the same id compare equal even though each holds its own
 * variables object. Data appears twice in the type arguments because wrapData returns its argument
 * unchanged.
 */
data class WorkoutDetailsByIdQuery(
    val workoutId: Int
) : Query<WorkoutDetailsByIdQuery.Data, WorkoutDetailsByIdQuery.Data, Operation.Variables> {
    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the default body carries
     * the full minified QUERY_DOCUMENT next to the variables instead of relying on OPERATION_ID
     * alone. It uses the library's default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    /**
     * Uses the same flags as the no-argument form but lets the caller supply scalar adapters.
     * Every field declared in this file is a built-in string, int, enum, list or object, with no
     * custom scalar.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    /**
     * Fills in the default adapters and delegates. All four parse overloads end at the one on the
     * next line.
     */
    override fun parse(source: BufferedSource): Response<WorkoutDetailsByIdQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * Hands this operation to SimpleOperationResponseParser, which reads the response JSON, uses
     * responseFieldMapper to build Data, and wraps the result in a Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<WorkoutDetailsByIdQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Byte-string entry point. It only fills in the default adapters before the conversion below.
     */
    override fun parse(byteString: ByteString): Response<WorkoutDetailsByIdQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Writes the bytes into a fresh okio Buffer so the BufferedSource overload can read them. A
     * ByteString is immutable, so the caller's value is left as it was.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<WorkoutDetailsByIdQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)


    @Transient private val variables: Operation.Variables =
        object : Operation.Variables() {
            // Builds a new map on every call that holds the single variable. For workoutId = 42
            // the result is {workoutId=42}.
            override fun valueMap(): Map<String, Any?> {
                val result = mutableMapOf<String, Any?>()
                // The key must match the $workoutId name declared in QUERY_DOCUMENT and referenced
                // by the argument map of workoutDetailsById in VideoWorkout.
                result["workoutId"] = this@WorkoutDetailsByIdQuery.workoutId
                return result
            }

            // Writes the same variable into the request JSON. When a variable is added, both
            // valueMap and this marshaller have to be updated together.
            override fun marshaller(): InputFieldMarshaller {
                // writeInt matches the Int! type declared for $workoutId in the query text, so
                // workoutId = 42 is sent as the number 42 and not as a string.
                return InputFieldMarshaller.invoke { writer ->
                    writer.writeInt("workoutId", this@WorkoutDetailsByIdQuery.workoutId)
                }
            }
        }

    /**
     * Returns the fixed constant from the companion object. Nothing here derives it from
     * QUERY_DOCUMENT, so editing the query text leaves it unchanged.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified text that composeRequestBody includes when withQueryDocument is true.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The object's name() returns the same name that appears after the query keyword in
     * QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity mapping. The operation's data type and the type given to callers are both Data, so
     * no conversion happens.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point of parsing. The response parser gives this mapper a reader positioned at the
     * data object, and Data.fromResponse then recurses down through every nested type.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data.fromResponse(it)
    }

    /**
     * Returns the same object on every call for a given instance.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Shared body builder behind both short overloads. Passing withQueryDocument = false leaves
     * the query text out of the body, and autoPersistQueries controls whether the library's
     * persisted-query handling is requested.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response tree. videoWorkout is nullable because its field is declared optional,
     * so a null value gives Data(videoWorkout = null) rather than an exception.
     */
    data class Data(
        val videoWorkout: VideoWorkout?
    ) : Operation.Data {

        // Writes the root back out. When videoWorkout is null, the safe call passes a null
        // marshaller and the field is written as null.
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(RESPONSE_FIELDS[0], videoWorkout?.marshaller)
                }
            }
        }

        companion object {
            /**
             * Holds a single entry. The arguments are the response name, the field name, the field
             * arguments, the optional flag and the conditions, and true in the fourth place marks
             * the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "videoWorkout",
                    "videoWorkout",
                    null,
                    true,
                    null
                )
            )

            /**
             * Called through responseFieldMapper. readObject gives the lambda a reader scoped to
             * the nested videoWorkout object, and VideoWorkout.fromResponse builds the child from
             * it.
             */
            fun fromResponse(reader: ResponseReader): Data {
                return Data(
                    videoWorkout = reader.readObject<VideoWorkout>(RESPONSE_FIELDS[0]) {
                        VideoWorkout.fromResponse(it)
                    }
                )
            }
        }
    }

    /**
     * Wrapper object under the root. It holds only __typename and the nested lookup that takes the
     * workout id argument.
     */
    data class VideoWorkout(
        val __typename: String,
        val workoutDetailsById: WorkoutDetailsById?
    ) {

        /**
         * The getter builds a new marshaller object on every access. That object captures this
         * instance's values and writes them in RESPONSE_FIELDS order.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // __typename is written with index 0 because RESPONSE_FIELDS[0] describes
                    // __typename. Each index must stay paired with its value in both marshal and
                    // fromResponse.
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // A null workoutDetailsById passes a null marshaller, so the field is written
                    // as null.
                    writer.writeObject(RESPONSE_FIELDS[1], workoutDetailsById?.marshaller)
                }
            }

        companion object {
            /**
             * Index 1 passes workoutId as a reference to a variable, not as a literal. The map
             * says to take the value named workoutId from the operation variables, so for
             * workoutId = 42 the field resolves as workoutDetailsById(workoutId: 42).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "workoutDetailsById",
                    "workoutDetailsById",
                    mapOf(
                        "workoutId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "workoutId"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * __typename is declared non-optional, so a null value makes !! throw
             * NullPointerException and stops the whole parse. workoutDetailsById may be null, and
             * then the property stays null.
             */
            fun fromResponse(reader: ResponseReader): VideoWorkout {
                return VideoWorkout(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    workoutDetailsById = reader.readObject<WorkoutDetailsById>(RESPONSE_FIELDS[1]) {
                        // Builds the workout record from a reader scoped to the nested object.
                        WorkoutDetailsById.fromResponse(it)
                    }
                )
            }
        }
    }

    /**
     * Main workout record. Scalars marked non-optional in RESPONSE_FIELDS are non-null Kotlin
     * types, while difficulty, the three asset lists, exerciseGroups and teaser are optional.
     * images, audio and video hold non-null elements, but exerciseGroups may contain null entries.
     */
    data class WorkoutDetailsById(
        val __typename: String,
        val id: Int,
        val name: String,
        val description: String,
        val duration: Int,
        val image: String,
        val initialAudio: String,
        val exercisesCount: Int,
        val difficulty: DifficultyLevel?,
        val images: List<Image>?,
        val audio: List<Audio>?,
        val video: List<Video>?,
        val exerciseGroups: List<ExerciseGroup?>?,
        val teaser: Teaser?
    ) {

        /**
         * Writes the record in the same index order as RESPONSE_FIELDS, from __typename at 0 to
         * teaser at 13.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeString(RESPONSE_FIELDS[2], name)
                    writer.writeString(RESPONSE_FIELDS[3], description)
                    writer.writeInt(RESPONSE_FIELDS[4], duration)
                    writer.writeString(RESPONSE_FIELDS[5], image)
                    writer.writeString(RESPONSE_FIELDS[6], initialAudio)
                    writer.writeInt(RESPONSE_FIELDS[7], exercisesCount)
                    // The enum is written as its rawValue string. A null difficulty writes null
                    // for the field.
                    writer.writeString(RESPONSE_FIELDS[8], difficulty?.rawValue)
                    // Each writeList lambda receives the list, or null when the property is null,
                    // and writes each element through that element's own marshaller. The safe call
                    // on the element writes null for a null element.
                    writer.writeList(RESPONSE_FIELDS[9], images) { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeObject(it?.marshaller)
                        }
                    }
                    writer.writeList(RESPONSE_FIELDS[10], audio) { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeObject(it?.marshaller)
                        }
                    }
                    writer.writeList(RESPONSE_FIELDS[11], video) { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeObject(it?.marshaller)
                        }
                    }
                    // exerciseGroups elements are nullable, so a null group is written as a null
                    // entry and keeps its position in the list.
                    writer.writeList(RESPONSE_FIELDS[12], exerciseGroups) { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeObject(it?.marshaller)
                        }
                    }
                    // A null teaser is written as a null object.
                    writer.writeObject(RESPONSE_FIELDS[13], teaser?.marshaller)
                }
            }

        companion object {
            /**
             * Holds fourteen entries, read and written by index, so inserting a field shifts every
             * later index in both marshal and fromResponse. Entries 9 to 11 all query the same
             * server field, assets, with a different type argument. They are told apart by their
             * response names images, audio and video, which match the aliases in QUERY_DOCUMENT,
             * and the reader looks up values by response name.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "name",
                    "name",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "description",
                    "description",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "duration",
                    "duration",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "image",
                    "image",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "initialAudio",
                    "initialAudio",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "exercisesCount",
                    "exercisesCount",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum(
                    "difficulty",
                    "difficulty",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "images",
                    "assets",
                    mapOf(
                        "type" to "image"
                    ),
                    true,
                    null
                ),
                ResponseField.forList(
                    "audio",
                    "assets",
                    mapOf(
                        "type" to "audio"
                    ),
                    true,
                    null
                ),
                ResponseField.forList(
                    "video",
                    "assets",
                    mapOf(
                        "type" to "video"
                    ),
                    true,
                    null
                ),
                ResponseField.forList(
                    "exerciseGroups",
                    "exerciseGroups",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "teaser",
                    "teaser",
                    null,
                    true,
                    null
                )
            )

            /**
             * Reads the fields in index order. Each !! guards a field declared non-optional, so a
             * null value there throws NullPointerException. difficulty is converted with
             * DifficultyLevel.safeValueOf only when a string is present.
             */
            fun fromResponse(reader: ResponseReader): WorkoutDetailsById {
                return WorkoutDetailsById(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    name = reader.readString(RESPONSE_FIELDS[2])!!,
                    description = reader.readString(RESPONSE_FIELDS[3])!!,
                    duration = reader.readInt(RESPONSE_FIELDS[4])!!,
                    image = reader.readString(RESPONSE_FIELDS[5])!!,
                    initialAudio = reader.readString(RESPONSE_FIELDS[6])!!,
                    exercisesCount = reader.readInt(RESPONSE_FIELDS[7])!!,
                    difficulty = reader.readString(RESPONSE_FIELDS[8])?.let { DifficultyLevel.safeValueOf(it) },
                    images = reader.readList(RESPONSE_FIELDS[9]) {
                        // Each list element is read as a nested object and passed to
                        // Image.fromResponse. The trailing map with !! turns List<Image?> into
                        // List<Image>, so a reply such as [image, null] throws instead of dropping
                        // the null.
                        it.readObject {
                            Image.fromResponse(it)
                        }
                    }?.map { it!! },
                    audio = reader.readList(RESPONSE_FIELDS[10]) {
                        // Follows the same pattern for the audio alias of assets and produces a
                        // List<Audio> with no null elements.
                        it.readObject {
                            Audio.fromResponse(it)
                        }
                    }?.map { it!! },
                    video = reader.readList(RESPONSE_FIELDS[11]) {
                        // Follows the same pattern for the video alias of assets and produces a
                        // List<Video> with no null elements.
                        it.readObject {
                            Video.fromResponse(it)
                        }
                    }?.map { it!! },
                    exerciseGroups = reader.readList(RESPONSE_FIELDS[12]) {
                        // Unlike the asset lists, no !! mapping follows here, so null groups stay
                        // in the list as null entries.
                        it.readObject {
                            ExerciseGroup.fromResponse(it)
                        }
                    },
                    teaser = reader.readObject<Teaser>(RESPONSE_FIELDS[13]) {
                        // teaser is optional, so a null value leaves the property null.
                        Teaser.fromResponse(it)
                    }
                )
            }
        }
    }

    /**
     * Element of the images alias. Its fields and code match Audio and Video field for field, but
     * each alias has its own class, so a change to one type does not carry over to the others.
     */
    data class Image(
        val __typename: String,
        val id: Int,
        val title: String,
        val url: String,
        val type: MediaType
    ) {

        /**
         * Writes the five fields in index order and emits the enum as its rawValue. type is
         * non-null here, so no safe call is needed.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeString(RESPONSE_FIELDS[2], title)
                    writer.writeString(RESPONSE_FIELDS[3], url)
                    writer.writeString(RESPONSE_FIELDS[4], type.rawValue)
                }
            }

        companion object {
            /**
             * Unlike difficulty in WorkoutDetailsById, the enum field type is declared
             * non-optional here.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "title",
                    "title",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "url",
                    "url",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum(
                    "type",
                    "type",
                    null,
                    false,
                    null
                )
            )

            /**
             * type is read as a string, must be non-null because of !!, and is then converted with
             * MediaType.fromRawValue. A null title, url, id or __typename also throws.
             */
            fun fromResponse(reader: ResponseReader): Image {
                return Image(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    title = reader.readString(RESPONSE_FIELDS[2])!!,
                    url = reader.readString(RESPONSE_FIELDS[3])!!,
                    type = reader.readString(RESPONSE_FIELDS[4])!!
                        .let { MediaType.fromRawValue(it) }
                )
            }
        }
    }

    /**
     * Element of the audio alias. It has the same fields as Image and is parsed the same way,
     * using its own RESPONSE_FIELDS.
     */
    data class Audio(
        val __typename: String,
        val id: Int,
        val title: String,
        val url: String,
        val type: MediaType
    ) {

        /**
         * Writes the fields in index order, with the enum type emitted as its rawValue string.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeString(RESPONSE_FIELDS[2], title)
                    writer.writeString(RESPONSE_FIELDS[3], url)
                    writer.writeString(RESPONSE_FIELDS[4], type.rawValue)
                }
            }

        companion object {
            /**
             * Has the same five entries as the Image table. All five are non-optional, so every
             * read in fromResponse uses !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "title",
                    "title",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "url",
                    "url",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum(
                    "type",
                    "type",
                    null,
                    false,
                    null
                )
            )

            /**
             * Throws NullPointerException on any null field, then converts type with
             * MediaType.fromRawValue.
             */
            fun fromResponse(reader: ResponseReader): Audio {
                return Audio(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    title = reader.readString(RESPONSE_FIELDS[2])!!,
                    url = reader.readString(RESPONSE_FIELDS[3])!!,
                    type = reader.readString(RESPONSE_FIELDS[4])!!
                        .let { MediaType.fromRawValue(it) }
                )
            }
        }
    }

    /**
     * Element of the video alias. It has the same fields as Image and Audio, with its own copy of
     * the parsing and writing code.
     */
    data class Video(
        val __typename: String,
        val id: Int,
        val title: String,
        val url: String,
        val type: MediaType
    ) {

        /**
         * Writes the fields in index order, with type emitted as its rawValue string.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeString(RESPONSE_FIELDS[2], title)
                    writer.writeString(RESPONSE_FIELDS[3], url)
                    writer.writeString(RESPONSE_FIELDS[4], type.rawValue)
                }
            }

        companion object {
            /**
             * Has the same five required entries as Image and Audio.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "title",
                    "title",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "url",
                    "url",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum(
                    "type",
                    "type",
                    null,
                    false,
                    null
                )
            )

            /**
             * Every field is required. type goes through MediaType.fromRawValue after the null
             * check.
             */
            fun fromResponse(reader: ResponseReader): Video {
                return Video(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    title = reader.readString(RESPONSE_FIELDS[2])!!,
                    url = reader.readString(RESPONSE_FIELDS[3])!!,
                    type = reader.readString(RESPONSE_FIELDS[4])!!
                        .let { MediaType.fromRawValue(it) }
                )
            }
        }
    }

    /**
     * One group of exercises inside the workout. type is an optional SessionPhase, and exercises
     * may be null or may contain null entries.
     */
    data class ExerciseGroup(
        val __typename: String,
        val id: Int,
        val name: String,
        val type: SessionPhase?,
        val exercises: List<Exercise?>?
    ) {

        /**
         * Writes the group in the order of its five RESPONSE_FIELDS entries.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeString(RESPONSE_FIELDS[2], name)
                    // Writes null when type is null, and otherwise writes its rawValue string.
                    writer.writeString(RESPONSE_FIELDS[3], type?.rawValue)
                    // Null exercise entries are written as null entries, so list positions are
                    // kept.
                    writer.writeList(RESPONSE_FIELDS[4], exercises) { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeObject(it?.marshaller)
                        }
                    }
                }
            }

        companion object {
            /**
             * Indices 0 to 2 are required, and index 3 (type) and index 4 (exercises) are
             * optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "name",
                    "name",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum(
                    "type",
                    "type",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "exercises",
                    "exercises",
                    null,
                    true,
                    null
                )
            )

            /**
             * SessionPhase.fromRawValue runs only when the type string is present, so a null
             * string gives a null type instead of an exception. id, name and __typename still
             * throw on null.
             */
            fun fromResponse(reader: ResponseReader): ExerciseGroup {
                return ExerciseGroup(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    name = reader.readString(RESPONSE_FIELDS[2])!!,
                    type = reader.readString(RESPONSE_FIELDS[3])
                        ?.let { SessionPhase.fromRawValue(it) },
                    exercises = reader.readList(RESPONSE_FIELDS[4]) {
                        // Each element is read as a nested object through Exercise.fromResponse,
                        // and null entries are kept.
                        it.readObject {
                            Exercise.fromResponse(it)
                        }
                    }
                )
            }
        }
    }

    /**
     * A single exercise. It has eleven scalar fields, of which only type is nullable, followed by
     * four optional lists whose entries may also be null.
     */
    data class Exercise(
        val __typename: String,
        val id: Int,
        val groupExerciseId: Int,
        val uniqueId: String,
        val type: IntervalType?,
        val name: String,
        val description: String,
        val image: String,
        val duration: Int,
        val previewDuration: Int,
        val energyExpenditure: Int,
        val previewVideo: List<String?>?,
        val equipment: List<Equipment?>?,
        val audios: List<Audio1?>?,
        val videos: List<Video1?>?
    ) {

        /**
         * Writes the fifteen fields in RESPONSE_FIELDS order. Scalars come first, then the four
         * lists.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeInt(RESPONSE_FIELDS[2], groupExerciseId)
                    writer.writeString(RESPONSE_FIELDS[3], uniqueId)
                    // A null type writes null, and otherwise its rawValue string is written.
                    writer.writeString(RESPONSE_FIELDS[4], type?.rawValue)
                    writer.writeString(RESPONSE_FIELDS[5], name)
                    writer.writeString(RESPONSE_FIELDS[6], description)
                    writer.writeString(RESPONSE_FIELDS[7], image)
                    writer.writeInt(RESPONSE_FIELDS[8], duration)
                    writer.writeInt(RESPONSE_FIELDS[9], previewDuration)
                    writer.writeInt(RESPONSE_FIELDS[10], energyExpenditure)
                    // previewVideo holds plain strings, so elements are written with writeString,
                    // and a null element is written as null.
                    writer.writeList(RESPONSE_FIELDS[11], previewVideo) { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeString(it)
                        }
                    }
                    // Each equipment element is written through its own marshaller, and a null
                    // entry stays null.
                    writer.writeList(RESPONSE_FIELDS[12], equipment) { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeObject(it?.marshaller)
                        }
                    }
                    // The audios elements are Audio1, not the workout-level Audio asset type.
                    writer.writeList(RESPONSE_FIELDS[13], audios) { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeObject(it?.marshaller)
                        }
                    }
                    // The videos elements are Video1, which have a different shape from the
                    // workout-level Video.
                    writer.writeList(RESPONSE_FIELDS[14], videos) { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeObject(it?.marshaller)
                        }
                    }
                }
            }

        companion object {
            /**
             * Holds fifteen entries in the order that marshal and fromResponse use. Indices 0 to
             * 10 are scalars, and 11 to 14 are the lists, all marked optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "groupExerciseId",
                    "groupExerciseId",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "uniqueId",
                    "uniqueId",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum(
                    "type",
                    "type",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "name",
                    "name",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "description",
                    "description",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "image",
                    "image",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "duration",
                    "duration",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "previewDuration",
                    "previewDuration",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "energyExpenditure",
                    "energyExpenditure",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "previewVideo",
                    "previewVideo",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "equipment",
                    "equipment",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "audios",
                    "audios",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "videos",
                    "videos",
                    null,
                    true,
                    null
                )
            )

            /**
             * IntervalType.safeValueOf runs only when the type string is non-null. Every other
             * scalar is required and throws on null through !!.
             */
            fun fromResponse(reader: ResponseReader): Exercise {
                return Exercise(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    groupExerciseId = reader.readInt(RESPONSE_FIELDS[2])!!,
                    uniqueId = reader.readString(RESPONSE_FIELDS[3])!!,
                    type = reader.readString(RESPONSE_FIELDS[4])
                        ?.let { IntervalType.safeValueOf(it) },
                    name = reader.readString(RESPONSE_FIELDS[5])!!,
                    description = reader.readString(RESPONSE_FIELDS[6])!!,
                    image = reader.readString(RESPONSE_FIELDS[7])!!,
                    duration = reader.readInt(RESPONSE_FIELDS[8])!!,
                    previewDuration = reader.readInt(RESPONSE_FIELDS[9])!!,
                    energyExpenditure = reader.readInt(RESPONSE_FIELDS[10])!!,
                    previewVideo = reader.readList(RESPONSE_FIELDS[11]) {
                        // List items are plain strings read directly, and nulls are kept as null
                        // entries.
                        it.readString()
                    },
                    equipment = reader.readList(RESPONSE_FIELDS[12]) {
                        it.readObject {
                            // Each equipment entry is parsed by Equipment.fromResponse, and null
                            // entries stay null.
                            Equipment.fromResponse(it)
                        }
                    },
                    audios = reader.readList(RESPONSE_FIELDS[13]) {
                        it.readObject {
                            // Each audios entry is parsed by Audio1.fromResponse, and null entries
                            // stay null.
                            Audio1.fromResponse(it)
                        }
                    },
                    videos = reader.readList(RESPONSE_FIELDS[14]) {
                        it.readObject {
                            // Each videos entry is parsed by Video1.fromResponse, and null entries
                            // stay null.
                            Video1.fromResponse(it)
                        }
                    }
                )
            }
        }
    }

    /**
     * A piece of equipment used by an exercise. All five fields are required.
     */
    data class Equipment(
        val __typename: String,
        val id: Int,
        val name: String,
        val icon: String,
        val thumbnail: String
    ) {

        /**
         * Writes the five strings and ints in index order.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeString(RESPONSE_FIELDS[2], name)
                    writer.writeString(RESPONSE_FIELDS[3], icon)
                    writer.writeString(RESPONSE_FIELDS[4], thumbnail)
                }
            }

        companion object {
            /**
             * Every entry is non-optional, which is why each read in fromResponse uses !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "name",
                    "name",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "icon",
                    "icon",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "thumbnail",
                    "thumbnail",
                    null,
                    false,
                    null
                )
            )

            /**
             * A null in any of the five fields throws NullPointerException and stops the parse.
             */
            fun fromResponse(reader: ResponseReader): Equipment {
                return Equipment(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    name = reader.readString(RESPONSE_FIELDS[2])!!,
                    icon = reader.readString(RESPONSE_FIELDS[3])!!,
                    thumbnail = reader.readString(RESPONSE_FIELDS[4])!!
                )
            }
        }
    }

    /**
     * Timed audio entry inside an exercise. It differs from the workout-level Audio: it has no id
     * or title, it has an Int start, and its type is an AnalyticsEventType instead of a MediaType.
     */
    data class Audio1(
        val __typename: String,
        val url: String,
        val start: Int,
        val type: AnalyticsEventType
    ) {

        /**
         * Writes url, start and type in index order, with the enum emitted as its rawValue string.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], url)
                    writer.writeInt(RESPONSE_FIELDS[2], start)
                    writer.writeString(RESPONSE_FIELDS[3], type.rawValue)
                }
            }

        companion object {
            /**
             * All four entries are non-optional, including the enum field type.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "url",
                    "url",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "start",
                    "start",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum(
                    "type",
                    "type",
                    null,
                    false,
                    null
                )
            )

            /**
             * type is required, so the string must be non-null before
             * AnalyticsEventType.safeValueOf converts it.
             */
            fun fromResponse(reader: ResponseReader): Audio1 {
                return Audio1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    url = reader.readString(RESPONSE_FIELDS[1])!!,
                    start = reader.readInt(RESPONSE_FIELDS[2])!!,
                    type = reader.readString(RESPONSE_FIELDS[3])!!
                        .let { AnalyticsEventType.safeValueOf(it) }
                )
            }
        }
    }

    /**
     * Video entry inside an exercise. `data` is a required list whose entries may be null, and
     * `repeat` is the only optional field.
     */
    data class Video1(
        val __typename: String,
        val `data`: List<String?>,
        val `repeat`: Int?,
        val description: String
    ) {

        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Writes each data string in order. The property itself is non-null, although
                    // the writer lambda still receives the list as nullable.
                    writer.writeList(RESPONSE_FIELDS[1], data) { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeString(it)
                        }
                    }
                    // repeat is Int?, so a null value writes null for the field.
                    writer.writeInt(RESPONSE_FIELDS[2], repeat)
                    writer.writeString(RESPONSE_FIELDS[3], description)
                }
            }

        companion object {
            /**
             * Index 1 is a required list and index 2 is an optional int, which matches the
             * nullability of the properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "data",
                    "data",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "repeat",
                    "repeat",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "description",
                    "description",
                    null,
                    false,
                    null
                )
            )

            fun fromResponse(reader: ResponseReader): Video1 {
                return Video1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    `data` = reader.readList(RESPONSE_FIELDS[1]) {
                        // Entries are read as strings and may be null. The !! after readList
                        // applies to the whole list, so a null data field throws
                        // NullPointerException.
                        it.readString()
                    }!!,
                    `repeat` = reader.readInt(RESPONSE_FIELDS[2]),
                    description = reader.readString(RESPONSE_FIELDS[3])!!
                )
            }
        }
    }

    /**
     * Preview clip for the workout. thumbnailUrl is the only nullable field.
     */
    data class Teaser(
        val __typename: String,
        val name: String,
        val description: String,
        val videoUrl: String,
        val thumbnailUrl: String?,
        val duration: Int
    ) {

        /**
         * Writes the six fields in index order, and a null thumbnailUrl is written as null.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], name)
                    writer.writeString(RESPONSE_FIELDS[2], description)
                    writer.writeString(RESPONSE_FIELDS[3], videoUrl)
                    writer.writeString(RESPONSE_FIELDS[4], thumbnailUrl)
                    writer.writeInt(RESPONSE_FIELDS[5], duration)
                }
            }

        companion object {
            /**
             * Index 4 (thumbnailUrl) is the only entry marked optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "name",
                    "name",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "description",
                    "description",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "videoUrl",
                    "videoUrl",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "thumbnailUrl",
                    "thumbnailUrl",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "duration",
                    "duration",
                    null,
                    false,
                    null
                )
            )

            /**
             * thumbnailUrl is read without !!, matching its optional flag. The other five fields
             * throw on null.
             */
            fun fromResponse(reader: ResponseReader): Teaser {
                return Teaser(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    description = reader.readString(RESPONSE_FIELDS[2])!!,
                    videoUrl = reader.readString(RESPONSE_FIELDS[3])!!,
                    thumbnailUrl = reader.readString(RESPONSE_FIELDS[4]),
                    duration = reader.readInt(RESPONSE_FIELDS[5])!!
                )
            }
        }
    }

    /**
     * Holds the constants that the query class returns from operationId, queryDocument and name.
     */
    companion object {
        /**
         * Returned by operationId(). It is a literal and is not computed from QUERY_DOCUMENT, so
         * editing the query text does not change it.
         */
        const val OPERATION_ID: String = "2285b0aa817eadd38a7358b26bc23b52bf454104d23eb004eebb9af072878034"

        /**
         * trimMargin removes each line's margin up to the | character. Because $ starts a template
         * in Kotlin strings, ${'$'} inserts a literal $, so ${'$'}workoutId becomes $workoutId.
         * QueryDocumentMinifier then compresses the whitespace before the text is stored. The
         * field names and aliases selected here must match the RESPONSE_FIELDS arrays above, or
         * the reader finds no value under the expected response name.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query WorkoutDetailsById(${'$'}workoutId: Int!) {
          |  videoWorkout {
          |    __typename
          |    workoutDetailsById(workoutId: ${'$'}workoutId) {
          |      __typename
          |      id
          |      name
          |      description
          |      duration
          |      image
          |      initialAudio
          |      exercisesCount
          |      difficulty
          |      images: assets(type: image) {
          |        __typename
          |        id
          |        title
          |        url
          |        type
          |      }
          |      audio: assets(type: audio) {
          |        __typename
          |        id
          |        title
          |        url
          |        type
          |      }
          |      video: assets(type: video) {
          |        __typename
          |        id
          |        title
          |        url
          |        type
          |      }
          |      exerciseGroups {
          |        __typename
          |        id
          |        name
          |        type
          |        exercises {
          |          __typename
          |          id
          |          groupExerciseId
          |          uniqueId
          |          type
          |          name
          |          description
          |          image
          |          duration
          |          previewDuration
          |          energyExpenditure
          |          previewVideo
          |          equipment {
          |            __typename
          |            id
          |            name
          |            icon
          |            thumbnail
          |          }
          |          audios {
          |            __typename
          |            url
          |            start
          |            type
          |          }
          |          videos {
          |            __typename
          |            data
          |            repeat
          |            description
          |          }
          |        }
          |      }
          |      teaser {
          |        __typename
          |        name
          |        description
          |        videoUrl
          |        thumbnailUrl
          |        duration
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )

        /**
         * Single shared name object for every instance of the query. Its name() string is
         * WorkoutDetailsById, the same name declared in the query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "WorkoutDetailsById"
        }
    }
}
