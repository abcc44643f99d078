/*
 * Defines a GraphQL query that fetches one program's details by integer id and turns the JSON
 * response into nested immutable Kotlin objects. A caller builds ProgramDetailsQuery with a
 * programId, and the variables object writes that id into the request body, which by default
 * carries the full minified query text. On the way back, parse hands the body to Apollo's
 * SimpleOperationResponseParser, which calls responseFieldMapper; Data.read then walks down
 * through VideoWorkout, ProgramDetails, Workout, ExerciseGroup, Exercise and Equipment, each
 * reading its own FIELDS array by index. Each type's toMarshaller writes the same fields back in
 * the same order, and the two alternative-program types hand their body to ProgramFragment.
 */
package app.workout2

import app.exercise.DifficultyLevel
import app.exercise.IntervalType
import app.exercise.SessionPhase
import app.exercise.WorkoutDifficulty
import app.exercise.WorkoutType
import app.fragments.ProgramFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Immutable query value: two instances with the same programId are equal as data classes, and
 * programId is the only input the operation sends. Data serves as both the raw and the wrapped
 * result type, so wrapData passes the value through unchanged.
 */
data class ProgramDetailsQuery(
    val programId: Int
) : Query<ProgramDetailsQuery.Data, ProgramDetailsQuery.Data, Operation.Variables> {
    /**
     * The default body passes false for automatic persisted queries and true for sending the query
     * document, with the default scalar adapters, so the server receives QUERY_DOCUMENT in full
     * along with the variables.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<ProgramDetailsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * All parse overloads end here. Apollo's parser reads the response envelope and runs
     * responseFieldMapper on the data object, so the result's data is whatever Data.read builds.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ProgramDetailsQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<ProgramDetailsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Copies the bytes into a fresh okio Buffer so the ByteString path reuses the BufferedSource
     * parser above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ProgramDetailsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Identity, because the query's raw data type and wrapped type are both Data.
     */
    override fun wrapData(data: Data?) = data

    /**
     * Both shorter overloads land here, differing only in the scalar adapters they pass.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name() = OPERATION_NAME

    /**
     * Fixed identifier string, returned unchanged as this operation's id.
     */
    override fun operationId() =
        "f4aed1c2c2f7159383ef151c92629dba40553e422ee34d6e75e55bc0b5b54279"

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables() = variables

    /**
     * Returns a new mapper on each call; it holds no state, so every call yields an equivalent
     * object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        // Name-to-value view of the variables. For example, programId = 42 gives {"programId":
        // 42}; the key must match $programId in the query text.
        override fun valueMap() = mutableMapOf<String, Any?>().apply {
            put("programId", programId)
        }

        // Writes the same value through the input marshaller when the request body is composed, so
        // the example above becomes a variables object of {"programId": 42}.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeInt("programId", programId)
        }
    }

    /**
     * Bridges Apollo's mapper interface to Data.read; it is private because only
     * responseFieldMapper creates it.
     */
    private class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data.read(responseReader)
    }

    /**
     * Root of the response tree. videoWorkout is nullable because its field is declared optional,
     * so a response with a null videoWorkout parses to Data(null) instead of failing.
     */
    data class Data(
        val videoWorkout: VideoWorkout?
    ) : Operation.Data {
        /**
         * Writes the root object back; a null videoWorkout is written as a null object.
         */
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], videoWorkout?.toMarshaller())
        }

        companion object {
            /**
             * Every type keeps its ResponseField descriptors in a private array, and both read and
             * toMarshaller use its indexes. Adding or reordering a field therefore means changing
             * the constructor, this array, both methods and the query text together. The forObject
             * arguments are response name, field name, arguments, optional flag and conditions.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null)
            )
            /**
             * readObject yields null for a null videoWorkout; otherwise VideoWorkout.read parses
             * the nested object.
             */
            fun read(reader: ResponseReader) = Data(
                videoWorkout = reader.readObject(FIELDS[0]) { VideoWorkout.read(it) }
            )
        }
    }

    /**
     * Wrapper level of the response; programDetails is the object that the query variable selects.
     */
    data class VideoWorkout(
        val __typename: String,
        val programDetails: ProgramDetails?
    ) {
        /**
         * Writes __typename first and then programDetails, in FIELDS order.
         */
        fun toMarshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], programDetails?.toMarshaller())
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                // The field's programId argument is bound to the query variable of the same name
                ResponseField.forObject(
                    "programDetails",
                    "programDetails",
                    mapOf(
                        "programId" to mapOf("kind" to "Variable", "variableName" to "programId")
                    ),
                    true,
                    null
                )
            )

            /**
             * Because of the !!, a response whose __typename is null throws NullPointerException
             * here and fails the whole parse. programDetails may be null and is then left as null.
             */
            fun read(reader: ResponseReader) = VideoWorkout(
                __typename = reader.readString(FIELDS[0])!!,
                programDetails = reader.readObject(FIELDS[1]) { ProgramDetails.read(it) }
            )
        }
    }

    /**
     * Details of one program: the workouts in it, plus an easier and a harder alternative, each
     * carried as a ProgramFragment.
     */
    data class ProgramDetails(
        val __typename: String,
        val minDaysPerWeek: Int,
        val difficulty: WorkoutDifficulty?,
        val workouts: List<Workout?>?,
        val alternativeEasierProgram: AlternativeEasierProgram?,
        val alternativeHarderProgram: AlternativeHarderProgram?
    ) {
        /**
         * Enums are written back as their rawValue strings, so a null difficulty becomes a null
         * string. List fields write each item, and null items are kept as null objects.
         */
        fun toMarshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeInt(FIELDS[1], minDaysPerWeek)
            writer.writeString(FIELDS[2], difficulty?.rawValue)
            // If workouts itself is null, the safe-call forEach writes no items. A list like [w1,
            // null] writes w1's fields and then a null entry, so positions are kept.
            writer.writeList(FIELDS[3], workouts) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.toMarshaller()) }
            }
            writer.writeObject(FIELDS[4], alternativeEasierProgram?.toMarshaller())
            writer.writeObject(FIELDS[5], alternativeHarderProgram?.toMarshaller())
        }

        companion object {
            /**
             * Six descriptors. difficulty is declared with forEnum but is read and written as a
             * string, and converted by the enum type.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("minDaysPerWeek", "minDaysPerWeek", null, false, null),
                ResponseField.forEnum("difficulty", "difficulty", null, true, null),
                ResponseField.forList("workouts", "workouts", null, true, null),
                ResponseField.forObject(
                    "alternativeEasierProgram",
                    "alternativeEasierProgram",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "alternativeHarderProgram",
                    "alternativeHarderProgram",
                    null,
                    true,
                    null
                )
            )

            /**
             * minDaysPerWeek is required, so a null from the server throws NullPointerException
             * through !!. difficulty arrives as a string and is converted with
             * WorkoutDifficulty.safeValueOf only when it is non-null. Each list element is read as
             * an object, so workouts can hold null entries as well as being null itself.
             */
            fun read(reader: ResponseReader) = ProgramDetails(
                __typename = reader.readString(FIELDS[0])!!,
                minDaysPerWeek = reader.readInt(FIELDS[1])!!,
                difficulty = reader.readString(FIELDS[2])?.let { WorkoutDifficulty.safeValueOf(it) },
                workouts = reader.readList(FIELDS[3]) { it.readObject { Workout.read(it) } },
                alternativeEasierProgram = reader.readObject(FIELDS[4]) { AlternativeEasierProgram.read(it) },
                alternativeHarderProgram = reader.readObject(FIELDS[5]) { AlternativeHarderProgram.read(it) }
            )
        }
    }

    /**
     * One workout of the program. The non-null properties match fields declared non-optional in
     * FIELDS, while type, difficulty and exerciseGroups may be null.
     */
    data class Workout(
        val __typename: String,
        val id: Int,
        val name: String,
        val type: WorkoutType?,
        val duration: Int,
        val image: String,
        val exercisesCount: Int,
        val programId: Int,
        val programTitle: String,
        val difficulty: DifficultyLevel?,
        val exerciseGroups: List<ExerciseGroup?>?
    ) {
        /**
         * Writes the eleven fields back in FIELDS order; type and difficulty go out as their
         * rawValue, or as null.
         */
        fun toMarshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeInt(FIELDS[1], id)
            writer.writeString(FIELDS[2], name)
            writer.writeString(FIELDS[3], type?.rawValue)
            writer.writeInt(FIELDS[4], duration)
            writer.writeString(FIELDS[5], image)
            writer.writeInt(FIELDS[6], exercisesCount)
            writer.writeInt(FIELDS[7], programId)
            writer.writeString(FIELDS[8], programTitle)
            writer.writeString(FIELDS[9], difficulty?.rawValue)
            writer.writeList(FIELDS[10], exerciseGroups) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.toMarshaller()) }
            }
        }

        companion object {
            /**
             * Indexes 0 to 10 here match the order of the constructor arguments in read and of the
             * writes in toMarshaller.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forEnum("type", "type", null, true, null),
                ResponseField.forInt("duration", "duration", null, false, null),
                ResponseField.forString("image", "image", null, false, null),
                ResponseField.forInt("exercisesCount", "exercisesCount", null, false, null),
                ResponseField.forInt("programId", "programId", null, false, null),
                ResponseField.forString("programTitle", "programTitle", null, false, null),
                ResponseField.forEnum("difficulty", "difficulty", null, true, null),
                ResponseField.forList("exerciseGroups", "exerciseGroups", null, true, null)
            )

            /**
             * Eight fields are required and throw NullPointerException through !! if null. type is
             * converted with WorkoutType.fromRawValue while difficulty uses
             * DifficultyLevel.safeValueOf, so the two enums go through different methods of their
             * own types.
             */
            fun read(reader: ResponseReader) = Workout(
                __typename = reader.readString(FIELDS[0])!!,
                id = reader.readInt(FIELDS[1])!!,
                name = reader.readString(FIELDS[2])!!,
                type = reader.readString(FIELDS[3])?.let { WorkoutType.fromRawValue(it) },
                duration = reader.readInt(FIELDS[4])!!,
                image = reader.readString(FIELDS[5])!!,
                exercisesCount = reader.readInt(FIELDS[6])!!,
                programId = reader.readInt(FIELDS[7])!!,
                programTitle = reader.readString(FIELDS[8])!!,
                difficulty = reader.readString(FIELDS[9])?.let { DifficultyLevel.safeValueOf(it) },
                exerciseGroups = reader.readList(FIELDS[10]) { it.readObject { ExerciseGroup.read(it) } }
            )
        }
    }

    /**
     * A group of exercises within a workout. type is a SessionPhase, and repeatCounter is the only
     * nullable integer anywhere in the response tree.
     */
    data class ExerciseGroup(
        val __typename: String,
        val id: Int,
        val name: String,
        val type: SessionPhase?,
        val repeatCounter: Int?,
        val exercises: List<Exercise?>?
    ) {
        fun toMarshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeInt(FIELDS[1], id)
            writer.writeString(FIELDS[2], name)
            writer.writeString(FIELDS[3], type?.rawValue)
            // writeInt accepts null here, so an absent repeatCounter is written as null instead of
            // a number.
            writer.writeInt(FIELDS[4], repeatCounter)
            writer.writeList(FIELDS[5], exercises) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.toMarshaller()) }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forEnum("type", "type", null, true, null),
                ResponseField.forInt("repeatCounter", "repeatCounter", null, true, null),
                ResponseField.forList("exercises", "exercises", null, true, null)
            )

            /**
             * repeatCounter is read without !!, matching its optional descriptor, so a null value
             * stays null instead of failing. type is converted with SessionPhase.fromRawValue.
             */
            fun read(reader: ResponseReader) = ExerciseGroup(
                __typename = reader.readString(FIELDS[0])!!,
                id = reader.readInt(FIELDS[1])!!,
                name = reader.readString(FIELDS[2])!!,
                type = reader.readString(FIELDS[3])?.let { SessionPhase.fromRawValue(it) },
                repeatCounter = reader.readInt(FIELDS[4]),
                exercises = reader.readList(FIELDS[5]) { it.readObject { Exercise.read(it) } }
            )
        }
    }

    /**
     * A single exercise. previewVideo is a list of plain strings, while equipment is a list of
     * nested Equipment objects.
     */
    data class Exercise(
        val __typename: String,
        val id: Int,
        val uniqueId: String,
        val name: String,
        val type: IntervalType?,
        val description: String,
        val image: String,
        val previewDuration: Int,
        val duration: Int,
        val previewVideo: List<String?>?,
        val energyExpenditure: Int,
        val equipment: List<Equipment?>?
    ) {
        fun toMarshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeInt(FIELDS[1], id)
            writer.writeString(FIELDS[2], uniqueId)
            writer.writeString(FIELDS[3], name)
            writer.writeString(FIELDS[4], type?.rawValue)
            writer.writeString(FIELDS[5], description)
            writer.writeString(FIELDS[6], image)
            writer.writeInt(FIELDS[7], previewDuration)
            writer.writeInt(FIELDS[8], duration)
            // String items are written directly with writeString, null entries included.
            writer.writeList(FIELDS[9], previewVideo) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
            }
            writer.writeInt(FIELDS[10], energyExpenditure)
            writer.writeList(FIELDS[11], equipment) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.toMarshaller()) }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("uniqueId", "uniqueId", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forEnum("type", "type", null, true, null),
                ResponseField.forString("description", "description", null, false, null),
                ResponseField.forString("image", "image", null, false, null),
                ResponseField.forInt("previewDuration", "previewDuration", null, false, null),
                ResponseField.forInt("duration", "duration", null, false, null),
                ResponseField.forList("previewVideo", "previewVideo", null, true, null),
                ResponseField.forInt("energyExpenditure", "energyExpenditure", null, false, null),
                ResponseField.forList("equipment", "equipment", null, true, null)
            )

            /**
             * previewVideo items are read with readString, so each entry may be null. Every scalar
             * field except type is required and fails the parse through !! if null.
             */
            fun read(reader: ResponseReader) = Exercise(
                __typename = reader.readString(FIELDS[0])!!,
                id = reader.readInt(FIELDS[1])!!,
                uniqueId = reader.readString(FIELDS[2])!!,
                name = reader.readString(FIELDS[3])!!,
                type = reader.readString(FIELDS[4])?.let { IntervalType.safeValueOf(it) },
                description = reader.readString(FIELDS[5])!!,
                image = reader.readString(FIELDS[6])!!,
                previewDuration = reader.readInt(FIELDS[7])!!,
                duration = reader.readInt(FIELDS[8])!!,
                previewVideo = reader.readList(FIELDS[9]) { it.readString() },
                energyExpenditure = reader.readInt(FIELDS[10])!!,
                equipment = reader.readList(FIELDS[11]) { it.readObject { Equipment.read(it) } }
            )
        }
    }

    /**
     * Leaf of the workout tree. All five fields are required strings or ints, so any null value
     * throws during read.
     */
    data class Equipment(
        val __typename: String,
        val id: Int,
        val name: String,
        val icon: String,
        val thumbnail: String
    ) {
        /**
         * Writes the five fields in the same order as FIELDS.
         */
        fun toMarshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeInt(FIELDS[1], id)
            writer.writeString(FIELDS[2], name)
            writer.writeString(FIELDS[3], icon)
            writer.writeString(FIELDS[4], thumbnail)
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("icon", "icon", null, false, null),
                ResponseField.forString("thumbnail", "thumbnail", null, false, null)
            )

            fun read(reader: ResponseReader) = Equipment(
                __typename = reader.readString(FIELDS[0])!!,
                id = reader.readInt(FIELDS[1])!!,
                name = reader.readString(FIELDS[2])!!,
                icon = reader.readString(FIELDS[3])!!,
                thumbnail = reader.readString(FIELDS[4])!!
            )
        }
    }

    /**
     * Easier alternative program. Apart from __typename, its fields are read through
     * ProgramFragment rather than declared here, so its shape follows the ProgramFragment
     * definition in the query text.
     */
    data class AlternativeEasierProgram(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename, then lets the fragment's marshaller write its fields into the same
         * writer, so both land in one flat object.
         */
        fun toMarshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            fragments.toMarshaller().marshal(writer)
        }

        /**
         * Holds the fragment parsed from the same JSON object as its parent.
         */
        data class Fragments(
            val programFragment: ProgramFragment
        ) {
            fun toMarshaller() = ResponseFieldMarshaller { writer ->
                writer.writeFragment(programFragment.marshaller())
            }

            companion object {
                /**
                 * Fragment descriptor on __typename with no conditions, passed to readFragment.
                 */
                private val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * ProgramFragment reads from the same reader as the parent object, and the !!
                 * makes a missing fragment fail the parse.
                 */
                fun read(reader: ResponseReader) = Fragments(
                    programFragment = reader.readFragment(FIELDS[0]) { ProgramFragment(it) }!!
                )
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename and then hands the same reader to Fragments.read, so the fragment
             * sees the object's other fields without a nested JSON level.
             */
            fun read(reader: ResponseReader) = AlternativeEasierProgram(
                __typename = reader.readString(FIELDS[0])!!,
                fragments = Fragments.read(
                    reader
                )
            )
        }
    }

    /**
     * Mirrors AlternativeEasierProgram field for field, with its own nested Fragments type, for
     * the harder alternative.
     */
    data class AlternativeHarderProgram(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Same flat write as the easier variant: __typename first, then the ProgramFragment fields
         * into the same writer.
         */
        fun toMarshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            fragments.toMarshaller().marshal(writer)
        }

        data class Fragments(
            val programFragment: ProgramFragment
        ) {
            fun toMarshaller() = ResponseFieldMarshaller { writer ->
                writer.writeFragment(programFragment.marshaller())
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun read(reader: ResponseReader) = Fragments(
                    programFragment = reader.readFragment(FIELDS[0]) { ProgramFragment(it) }!!
                )
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Same two-step read as the easier variant: __typename through FIELDS[0], then
             * ProgramFragment from the same reader.
             */
            fun read(reader: ResponseReader) = AlternativeHarderProgram(
                __typename = reader.readString(FIELDS[0])!!,
                fragments = Fragments.read(
                    reader
                )
            )
        }
    }

    companion object {
        /**
         * The name reported by name(); it equals the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "ProgramDetailsQuery"
        }
        /**
         * The query text and its fragments are minified once, when the companion object is
         * initialized, and the result is sent as the query document. Besides the main selection,
         * the text defines ProgramFragment and the fragments nested inside it. The selections
         * under videoWorkout must stay in step with the FIELDS arrays and read methods above,
         * since each read method parses only the fields its array names.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query ProgramDetailsQuery(\$programId: Int!) {\n  videoWorkout {\n    __typename\n    programDetails(programId: \$programId) {\n      __typename\n      minDaysPerWeek\n      difficulty\n      workouts {\n        __typename\n        id\n        name\n        type\n        duration\n        image\n        exercisesCount\n        programId\n        programTitle\n        difficulty\n        exerciseGroups {\n          __typename\n          id\n          name\n          type\n          repeatCounter\n          exercises {\n            __typename\n            id\n            uniqueId\n            name\n            type\n            description\n            image\n            previewDuration\n            duration\n            previewVideo\n            energyExpenditure\n            equipment {\n              __typename\n              id\n              name\n              icon\n              thumbnail\n            }\n          }\n        }\n      }\n      alternativeEasierProgram {\n        __typename\n        ...ProgramFragment\n      }\n      alternativeHarderProgram {\n        __typename\n        ...ProgramFragment\n      }\n    }\n  }\n}\nfragment ProgramFragment on Program {\n  __typename\n  id\n  name\n  description\n  imageV2\n  type\n  difficulty\n  tags {\n    __typename\n    ...TagFragment\n  }\n  instructors {\n    __typename\n    ...InstructorsFragment\n  }\n  filters {\n    __typename\n    ...FilterFragment\n  }\n  minDaysPerWeek\n  maxDaysPerWeek\n  lengthWeeks {\n    __typename\n    ...LengthWeeksFragment\n  }\n  averageDuration\n  maxDurationSeconds\n  restrictions\n  equipment {\n    __typename\n    ...EquipmentFragment\n  }\n}\nfragment TagFragment on ProgramTag {\n  __typename\n  name\n  id\n  identifier\n  position\n  icon\n  backgroundColor\n  options {\n    __typename\n    key\n    value\n  }\n}\nfragment InstructorsFragment on ProgramInstructor {\n  __typename\n  id\n  name\n  image\n  position\n}\nfragment FilterFragment on ProgramFilter {\n  __typename\n  id\n  name\n  group\n}\nfragment LengthWeeksFragment on ProgramLength {\n  __typename\n  minProgramLengthWeeks\n  maxProgramLengthWeeks\n}\nfragment EquipmentFragment on Equipment {\n  __typename\n  id\n  name\n  icon\n  thumbnail\n}")
    }
}
