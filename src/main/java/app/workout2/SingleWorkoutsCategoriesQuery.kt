/*
 * Defines a GraphQL query with no variables that fetches the on-demand workout categories and
 * their workouts, and the Apollo model classes for its response. Parsing runs from a ByteString or
 * BufferedSource through SimpleOperationResponseParser, which uses responseFieldMapper to build
 * Data. Data then reads the tree VideoWorkout, OnDemandExtendedWorkoutCategory, Workout, one of
 * AsLiveWorkout or AsWorkoutEntity, and finally Equipment. Each model keeps a private fields
 * array; its reader and its marshaller both address that array by index, so the array, both
 * methods and the selection set in queryDocument must list fields in the same order.
 */
package app.workout2

import app.exercise.CustomScalarType
import app.exercise.DifficultyLevel
import app.exercise.VideoType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Stateless query object; every call returns either constants from the companion object or a
 * result computed from its arguments, so one instance can be reused.
 */
class SingleWorkoutsCategoriesQuery : Query<SingleWorkoutsCategoriesQuery.Data, SingleWorkoutsCategoriesQuery.Data, Operation.Variables> {
    /**
     * Requests built by the short overloads send the full query text and do not use automatic
     * persisted queries (autoPersistQueries false, withQueryDocument true).
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<SingleWorkoutsCategoriesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * All parse overloads end here; the parser reads the JSON and hands each object to the mapper
     * from responseFieldMapper, with scalarTypeAdapters converting custom scalars such as
     * startDate.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<SingleWorkoutsCategoriesQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<SingleWorkoutsCategoriesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The bytes are copied into a fresh okio Buffer so that the BufferedSource overload can read
     * them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<SingleWorkoutsCategoriesQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Equipment item of a live workout; all five fields are declared non-null, so a missing value
     * fails while reading.
     */
    data class Equipment(
        val __typename: String,
        val id: Int,
        val name: String,
        val thumbnail: String,
        val icon: String
    ) {
        // Writes the values back in the order of the fields array, for example when Data is
        // marshalled.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(fields[0], __typename)
            writer.writeInt(fields[1], id)
            writer.writeString(fields[2], name)
            writer.writeString(fields[3], thumbnail)
            writer.writeString(fields[4], icon)
        }
        companion object {
            /**
             * The index order here (0 __typename through 4 icon) is the contract shared by
             * marshaller and invoke.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("thumbnail", "thumbnail", null, false, null),
                ResponseField.forString("icon", "icon", null, false, null)
            )

            /**
             * Each !! throws a NullPointerException if the response holds null for that field,
             * which aborts the whole parse rather than producing a partial Equipment.
             */
            operator fun invoke(reader: ResponseReader): Equipment = reader.run {
                Equipment(
                    readString(fields[0])!!,
                    readInt(fields[1])!!,
                    readString(fields[2])!!,
                    readString(fields[3])!!,
                    readString(fields[4])!!
                )
            }
        }
    }

    /**
     * Fields read when a workout's __typename is LiveWorkout; the nullable properties match the
     * fields marked optional (true) in the array below.
     */
    data class AsLiveWorkout(
        val __typename: String,
        val id: Int,
        val name: String,
        val descriptionHtml: String?,
        val image: String,
        val startDate: DateWrapper?,
        val duration: Int,
        val previewUrl: String,
        val videoUrl: String,
        val equipment: List<Equipment?>?,
        val userHasAccess: Boolean,
        val archivalType: VideoType?,
        val archivalColor: String?
    ) {
        /**
         * Mirrors invoke field by field; nullable values are passed through as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(fields[0], __typename)
            writer.writeInt(fields[1], id)
            writer.writeString(fields[2], name)
            writer.writeString(fields[3], descriptionHtml)
            writer.writeString(fields[4], image)
            // The cast is needed because the array is typed as plain ResponseField, while
            // writeCustom needs the custom-type variant to find the DATETIME adapter.
            writer.writeCustom(fields[5] as ResponseField.CustomTypeField, startDate)
            writer.writeInt(fields[6], duration)
            writer.writeString(fields[7], previewUrl)
            writer.writeString(fields[8], videoUrl)
            // Null entries inside equipment are written as null objects, so the list keeps its
            // length and positions.
            writer.writeList(fields[9], equipment) { it, writer ->
                it?.forEach { it1 ->
                    writer.writeObject(it1?.marshaller())
                }
            }
            writer.writeBoolean(fields[10], userHasAccess)
            // The enum is written as its rawValue string; a null archivalType is written as null.
            writer.writeString(fields[11], archivalType?.rawValue)
            writer.writeString(fields[12], archivalColor)
        }
        companion object {
            /**
             * Index 5 is a DATETIME custom scalar, index 9 a list of objects, and index 11 an enum
             * that is read as a string; every invoke call below depends on these positions.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("descriptionHtml", "descriptionHtml", null, true, null),
                ResponseField.forString("image", "image", null, false, null),
                ResponseField.forCustomType("startDate", "startDate", null, true, CustomScalarType.DATETIME ,null),
                ResponseField.forInt("duration", "duration", null, false, null),
                ResponseField.forString("previewUrl", "previewUrl", null, false, null),
                ResponseField.forString("videoUrl", "videoUrl", null, false, null),
                ResponseField.forList("equipment", "equipment", null, true, null),
                ResponseField.forBoolean("userHasAccess", "userHasAccess", null, false, null),
                ResponseField.forEnum("archivalType", "archivalType", null, true, null),
                ResponseField.forString("archivalColor", "archivalColor", null, true, null)
            )

            /**
             * Required fields use !!, optional ones stay nullable. Equipment elements may be null,
             * and the enum string is turned into a VideoType only when it is present.
             */
            operator fun invoke(reader: ResponseReader): AsLiveWorkout = reader.run {
                AsLiveWorkout(
                    readString(fields[0])!!,
                    readInt(fields[1])!!,
                    readString(fields[2])!!,
                    readString(fields[3]),
                    readString(fields[4])!!,
                    readCustomType<DateWrapper>(fields[5] as ResponseField.CustomTypeField),
                    readInt(fields[6])!!,
                    readString(fields[7])!!,
                    readString(fields[8])!!,
                    readList(fields[9]) { reader ->
                        reader.readObject { Equipment(it) }
                    },
                    readBoolean(fields[10])!!,
                    readString(fields[11])?.let { VideoType.fromRawValue(it) },
                    readString(fields[12])
                )
            }
        }
    }

    /**
     * Fields read when a workout's __typename is WorkoutEntity. Only difficulty may be null.
     */
    data class AsWorkoutEntity(
        val __typename: String,
        val id: Int,
        val name: String,
        val duration: Int,
        val image: String,
        val exercisesCount: Int,
        val difficulty: DifficultyLevel?
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(fields[0], __typename)
            writer.writeInt(fields[1], id)
            writer.writeString(fields[2], name)
            writer.writeInt(fields[3], duration)
            writer.writeString(fields[4], image)
            writer.writeInt(fields[5], exercisesCount)
            // Difficulty is written as its rawValue string, so a read followed by a write
            // round-trips it as text.
            writer.writeString(fields[6], difficulty?.rawValue)
        }
        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forInt("duration", "duration", null, false, null),
                ResponseField.forString("image", "image", null, false, null),
                ResponseField.forInt("exercisesCount", "exercisesCount", null, false, null),
                ResponseField.forEnum("difficulty", "difficulty", null, true, null)
            )

            /**
             * The difficulty string goes through DifficultyLevel.safeValueOf only when it is not
             * null; a null difficulty stays null without calling it.
             */
            operator fun invoke(reader: ResponseReader): AsWorkoutEntity = reader.run {
                AsWorkoutEntity(
                    readString(fields[0])!!,
                    readInt(fields[1])!!,
                    readString(fields[2])!!,
                    readInt(fields[3])!!,
                    readString(fields[4])!!,
                    readInt(fields[5])!!,
                    readString(fields[6])?.let { DifficultyLevel.safeValueOf(it) }
                )
            }
        }
    }

    /**
     * Polymorphic workout entry. Only __typename is read directly; the concrete data sits in
     * whichever branch matches the type.
     */
    data class Workout(
        val __typename: String,
        val asLiveWorkout: AsLiveWorkout?,
        val asWorkoutEntity: AsWorkoutEntity?
    ) {

        /**
         * Writes __typename, then each branch's fields through writeFragment; a branch that is
         * absent passes null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(fields[0], __typename)
            writer.writeFragment(asLiveWorkout?.marshaller())
            writer.writeFragment(asWorkoutEntity?.marshaller())
        }
        companion object {
            /**
             * Both fragment entries reuse the __typename key; the type conditions on LiveWorkout
             * and WorkoutEntity decide which branch applies.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("LiveWorkout")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("WorkoutEntity"))))
            )

            /**
             * readFragment runs its block only when the type condition matches __typename. For
             * example, __typename "LiveWorkout" fills asLiveWorkout and leaves asWorkoutEntity
             * null, and a type matching neither condition leaves both null.
             */
            operator fun invoke(reader: ResponseReader): Workout = reader.run {
                Workout(
                    readString(fields[0])!!,
                    readFragment(fields[1]) { reader ->
                        AsLiveWorkout(reader)
                    },
                    readFragment(fields[2]) { reader ->
                        AsWorkoutEntity(reader)
                    }
                )
            }
        }
    }

    /**
     * A category with its position and its workout list; the list may be null, but its elements
     * may not.
     */
    data class OnDemandExtendedWorkoutCategory(
        val __typename: String,
        val id: Int,
        val name: String,
        val position: Int,
        val workouts: List<Workout>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(fields[0], __typename)
            writer.writeInt(fields[1], id)
            writer.writeString(fields[2], name)
            writer.writeInt(fields[3], position)
            // Workouts are non-null, so each element is marshalled without a null check; only the
            // whole list may be null.
            writer.writeList(fields[4], workouts) { it, writer ->
                it?.forEach { it1 ->
                    writer.writeObject(it1.marshaller())
                }
            }
        }
        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forInt("position", "position", null, false, null),
                ResponseField.forList("workouts", "workouts", null, true, null)
            )

            /**
             * The map { it!! } turns the reader's list of nullable items into List<Workout>. A
             * null element throws, while a null list stays null.
             */
            operator fun invoke(reader: ResponseReader): OnDemandExtendedWorkoutCategory = reader.run {
                OnDemandExtendedWorkoutCategory(
                    readString(fields[0])!!,
                    readInt(fields[1])!!,
                    readString(fields[2])!!,
                    readInt(fields[3])!!,
                    readList(fields[4]) { reader ->
                        reader.readObject { Workout(it) }
                    }?.map { it!! }
                )
            }
        }
    }

    /**
     * Root object of the query; it holds only the categories list, which may be null.
     */
    data class VideoWorkout(
        val __typename: String,
        val onDemandExtendedWorkoutCategories: List<OnDemandExtendedWorkoutCategory>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(fields[0], __typename)
            writer.writeList(fields[1], onDemandExtendedWorkoutCategories) { it, writer ->
                it?.forEach { it1 ->
                    writer.writeObject(it1.marshaller())
                }
            }
        }
        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("onDemandExtendedWorkoutCategories", "onDemandExtendedWorkoutCategories", null, true, null)
            )

            /**
             * As with workouts, a null category element throws during the map, while a missing
             * list gives null.
             */
            operator fun invoke(reader: ResponseReader): VideoWorkout = reader.run {
                VideoWorkout(
                    readString(fields[0])!!,
                    readList(fields[1]) { reader ->
                        reader.readObject { OnDemandExtendedWorkoutCategory(it) }
                    }?.map { it!! }
                )
            }
        }
    }

    /**
     * Top-level response data; videoWorkout is nullable, so an absent root object gives Data(null)
     * instead of an error.
     */
    data class Data(
        val videoWorkout: VideoWorkout?
    ) : Operation.Data{
        /**
         * Writes null for the object when videoWorkout is null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(fields[0], videoWorkout?.marshaller())

        }
        companion object {
            private val fields = arrayOf(
                ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null)
            )

            /**
             * Entry point of the model tree; the lambda in responseFieldMapper calls it once per
             * parsed response.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                    readObject(fields[0]) { reader ->
                        VideoWorkout(reader)
                    }
                )
            }
        }
    }
    
    
    companion object {
        /**
         * Returned by operationId(); it is passed to the request composer together with the query,
         * so it must be changed together with queryDocument.
         */
        const val operationId = "68ad58fed87db5659902dfa2d04944dab4bed27b18bec17929ac54ebad7a51ac"
        /**
         * Minified once, when the companion object is initialised. The selection set and its
         * fragment type names must match the fields arrays above, or the readers will look for
         * keys the response does not hold.
         */
        val queryDocument = QueryDocumentMinifier.minify("query SingleWorkoutsCategoriesQuery {\n" +
                "  videoWorkout {\n" +
                "    __typename\n" +
                "    onDemandExtendedWorkoutCategories {\n" +
                "      __typename\n" +
                "      id\n" +
                "      name\n" +
                "      position\n" +
                "      workouts {\n" +
                "        __typename\n" +
                "        ... on LiveWorkout {\n" +
                "          id\n" +
                "          name\n" +
                "          descriptionHtml\n" +
                "          image\n" +
                "          startDate\n" +
                "          duration\n" +
                "          previewUrl\n" +
                "          videoUrl\n" +
                "          equipment {\n" +
                "            __typename\n" +
                "            id\n" +
                "            name\n" +
                "            thumbnail\n" +
                "            icon\n" +
                "          }\n" +
                "          userHasAccess\n" +
                "          archivalType\n" +
                "          archivalColor\n" +
                "        }\n" +
                "        ... on WorkoutEntity {\n" +
                "          id\n" +
                "          name\n" +
                "          duration\n" +
                "          image\n" +
                "          exercisesCount\n" +
                "          difficulty\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")
        /**
         * Single shared OperationName instance returned by name().
         */
        val operationName = object : OperationName {
            override fun name() = "SingleWorkoutsCategoriesQuery"
        }
    }

    override fun operationId(): String = operationId

    override fun queryDocument(): String = queryDocument

    override fun name(): OperationName = operationName

    /**
     * The query uses Data both as its data type and as its wrapped type, so data is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Each call makes a new mapper that builds Data straight from the response reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * The query takes no arguments, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * The overload that every composeRequestBody call delegates to; the flags choose whether the
     * query text and the persisted-query information go into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

}
