/*
 * Describes a GraphQL query that takes one Int variable, programId. It fetches that program's
 * details under videoWorkout and reads its assets three times, once each for video, audio and
 * image, into separate lists. programId reaches the request through the variables object, both as
 * a value map and through a marshaller that writes it as an Int. Parsing walks Data, VideoWorkout,
 * ActiveProgram and the Video, Audio and Image items, each companion invoke reading its FIELDS in
 * order; the marshallers write the same shape back. Because this is a data class, two queries with
 * the same programId are equal and share a hash code.
 */
package app.workout2

import app.exercise.MediaType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Loads the video, audio and image assets of one program, for workouts whose own details lack
 * them. The program is read under the name activeProgram.
 */
data class ProgramAssetsQuery(
    val programId: Int
) : Query<ProgramAssetsQuery.Data, ProgramAssetsQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key must match the $programId variable name declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mapOf("programId" to programId)

        // Writes the variable as an Int; for example, a query built with programId 42 sends
        // programId = 42 alongside the document.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeInt("programId", programId)
        }
    }

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    /**
     * Returns the one variables object held by this query instead of building a new one.
     */
    override fun variables(): Operation.Variables = variables
    override fun wrapData(data: Data?): Data? = data
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * By default, the body carries the full document without automatic persisted queries and uses
     * the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * Parsing goes through responseFieldMapper, so Data's invoke is the entry point for every
     * response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * A byte string is wrapped in an okio Buffer and parsed by the same stream path as a
     * BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Root of the response; videoWorkout is null when the server returns null for it.
     */
    data class Data(
        val videoWorkout: VideoWorkout?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], videoWorkout?.marshaller())
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = Data(
                videoWorkout = reader.readObject<VideoWorkout>(FIELDS[0]) { VideoWorkout(it) }
            )
        }
    }

    data class VideoWorkout(
        val __typename: String,
        val activeProgram: ActiveProgram?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], activeProgram?.marshaller())
        }

        companion object {
            /**
             * activeProgram is the response key for programDetails. The argument map ties that
             * field to the programId variable, just as the document passes $programId.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("activeProgram", "programDetails", mapOf(
                    "programId" to mapOf("kind" to "Variable", "variableName" to "programId")
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader) = VideoWorkout(
                __typename = reader.readString(FIELDS[0])!!,
                activeProgram = reader.readObject<ActiveProgram>(FIELDS[1]) { ActiveProgram(it) }
            )
        }
    }

    data class ActiveProgram(
        val __typename: String,
        val videos: List<Video?>?,
        val audios: List<Audio?>?,
        val images: List<Image?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // A null list is written as null; each present item goes through its own marshaller,
            // and null items are written as null in their place.
            writer.writeList(FIELDS[1], videos) { items, itemWriter -> items?.forEach { itemWriter.writeObject(it?.marshaller()) } }
            writer.writeList(FIELDS[2], audios) { items, itemWriter -> items?.forEach { itemWriter.writeObject(it?.marshaller()) } }
            writer.writeList(FIELDS[3], images) { items, itemWriter -> items?.forEach { itemWriter.writeObject(it?.marshaller()) } }
        }

        companion object {
            /**
             * All three lists read the same schema field, assets, under different aliases. Only
             * the type argument differs, so the videos key holds video assets, audios audio and
             * images image. The reader finds each list by its alias, so the three aliases must
             * stay distinct.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("videos", "assets", mapOf("type" to "video"), true, null),
                ResponseField.forList("audios", "assets", mapOf("type" to "audio"), true, null),
                ResponseField.forList("images", "assets", mapOf("type" to "image"), true, null)
            )

            /**
             * Both the lists and their items may be null; a missing list stays null and a null
             * item stays null at its position.
             */
            operator fun invoke(reader: ResponseReader) = ActiveProgram(
                __typename = reader.readString(FIELDS[0])!!,
                videos = reader.readList(FIELDS[1]) { item -> item.readObject<Video> { Video(it) } },
                audios = reader.readList(FIELDS[2]) { item -> item.readObject<Audio> { Audio(it) } },
                images = reader.readList(FIELDS[3]) { item -> item.readObject<Image> { Image(it) } }
            )
        }
    }

    /**
     * One video asset of the program.
     */
    data class Video(
        val typename: String,
        val videoId: Int,
        val title: String,
        val url: String,
        val type: MediaType
    ) {
        /**
         * type is written as its raw string value, the same form that MediaType.fromRawValue reads
         * back.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeInt(FIELDS[1], videoId)
            writer.writeString(FIELDS[2], title)
            writer.writeString(FIELDS[3], url)
            writer.writeString(FIELDS[4], type.rawValue)
        }

        companion object {
            /**
             * The schema field id is read under the alias videoId, as the document names it in the
             * videos selection.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("videoId", "id", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("url", "url", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null)
            )

            /**
             * All five fields are declared non-null, so !! throws if any is missing; the type
             * string is turned into a MediaType by fromRawValue.
             */
            operator fun invoke(reader: ResponseReader) = Video(
                typename = reader.readString(FIELDS[0])!!,
                videoId = reader.readInt(FIELDS[1])!!,
                title = reader.readString(FIELDS[2])!!,
                url = reader.readString(FIELDS[3])!!,
                type = MediaType.fromRawValue(reader.readString(FIELDS[4])!!)
            )
        }
    }

    /**
     * One audio asset of the program.
     */
    data class Audio(
        val typename: String,
        val audioId: Int,
        val title: String,
        val url: String,
        val type: MediaType
    ) {
        /**
         * Same layout as the Video marshaller, with audioId in the id position.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeInt(FIELDS[1], audioId)
            writer.writeString(FIELDS[2], title)
            writer.writeString(FIELDS[3], url)
            writer.writeString(FIELDS[4], type.rawValue)
        }

        companion object {
            /**
             * id arrives under the alias audioId, matching the audios selection in the document.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("audioId", "id", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("url", "url", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null)
            )

            /**
             * Same reading rules as Video: !! throws on any missing field, and the type string
             * goes through MediaType.fromRawValue.
             */
            operator fun invoke(reader: ResponseReader) = Audio(
                typename = reader.readString(FIELDS[0])!!,
                audioId = reader.readInt(FIELDS[1])!!,
                title = reader.readString(FIELDS[2])!!,
                url = reader.readString(FIELDS[3])!!,
                type = MediaType.fromRawValue(reader.readString(FIELDS[4])!!)
            )
        }
    }

    /**
     * One image asset of the program.
     */
    data class Image(
        val typename: String,
        val imageId: Int,
        val title: String,
        val url: String,
        val type: MediaType
    ) {
        /**
         * Same layout as the Video marshaller, with imageId in the id position.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeInt(FIELDS[1], imageId)
            writer.writeString(FIELDS[2], title)
            writer.writeString(FIELDS[3], url)
            writer.writeString(FIELDS[4], type.rawValue)
        }

        companion object {
            /**
             * id arrives under the alias imageId, matching the images selection in the document.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("imageId", "id", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("url", "url", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null)
            )

            /**
             * Same reading rules as Video: !! throws on any missing field, and the type string
             * goes through MediaType.fromRawValue.
             */
            operator fun invoke(reader: ResponseReader) = Image(
                typename = reader.readString(FIELDS[0])!!,
                imageId = reader.readInt(FIELDS[1])!!,
                title = reader.readString(FIELDS[2])!!,
                url = reader.readString(FIELDS[3])!!,
                type = MediaType.fromRawValue(reader.readString(FIELDS[4])!!)
            )
        }
    }

    companion object {
        /**
         * Fixed per operation; equality and hashing here come from the data class and compare
         * programId, not this ID.
         */
        const val OPERATION_ID: String = "e486816dee3471ac9758cc0dacac796e7a3b9a7ab0858e4c817fc08c69346e77"

        /**
         * ${'$'} puts a literal dollar sign into the raw string, since $programId would otherwise
         * be a Kotlin template. trimIndent and minify then compact the text before it is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
            query ProgramAssetsQuery(${'$'}programId: Int!) {
              videoWorkout {
                __typename
                activeProgram: programDetails(programId: ${'$'}programId) {
                  __typename
                  videos: assets(type: video) {
                    __typename
                    videoId: id
                    title
                    url
                    type
                  }
                  audios: assets(type: audio) {
                    __typename
                    audioId: id
                    title
                    url
                    type
                  }
                  images: assets(type: image) {
                    __typename
                    imageId: id
                    title
                    url
                    type
                  }
                }
              }
            }
            """.trimIndent())

        /**
         * Name reported with the operation; it matches the query name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ProgramAssetsQuery"
        }
    }
}
