package solravik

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
import app.exercise.AudioCategory
import app.exercise.ContentCategory
import app.exercise.CustomScalarType
import app.exercise.VideoType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The query takes no variables. Its response and wrapped data use the same Data type, which is why
 * wrapData returns its argument unchanged.
 */
class SolraVikQuery : Query<SolraVikQuery.Data, SolraVikQuery.Data, Operation.Variables> {
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<SolraVikQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<SolraVikQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<SolraVikQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<SolraVikQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        // The query document declares no variables, so the shared empty instance is returned.
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Every response is parsed through Data.read. A null solraVik becomes Data(null)
        // rather than an error.
        return ResponseFieldMapper { responseReader -> Data.read(responseReader) }
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * PlaybackMetadata, PlaybackMetadata1 and PlaybackMetadata2 have the same shape but are
     * separate types, one per selection site. The parent's field type decides which read runs.
     */
    data class PlaybackMetadata(
        val __typename: String,
        val isPlaybackCompleted: Boolean,
        val lastPlaybackPosition: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this.__typename)
                writer.writeBoolean(FIELDS[1], this.isPlaybackCompleted)
                writer.writeInt(FIELDS[2], this.lastPlaybackPosition)
            }
        }

        companion object {
            /**
             * Both read and marshaller address FIELDS by index. Reordering, adding or removing an
             * entry means updating both, or values land in the wrong field.
             */
            private val FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isPlaybackCompleted", "isPlaybackCompleted", null, false, null),
                ResponseField.forInt("lastPlaybackPosition", "lastPlaybackPosition", null, true, null)
            )

            fun read(reader: ResponseReader): PlaybackMetadata {
                return PlaybackMetadata(
                    reader.readString(FIELDS[0])!!,
                    reader.readBoolean(FIELDS[1])!!,
                    reader.readInt(FIELDS[2])
                )
            }
        }
    }

    data class AsPodcastScene(
        val __typename: String,
        val id: Int,
        val title: String,
        val position: Int,
        val type: ContentCategory,
        val audioDuration: Int,
        val audioUrl: String,
        val imageUrl: String,
        val videoUrl: String?,
        val isFeatured: Boolean?,
        val customIdentifier: Int?,
        val playbackMetadata: PlaybackMetadata?,
        val host: String?,
        val guest: String?,
        val description: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            // Values are written at the same FIELDS indexes that read uses. type is written as its
            // rawValue string, the same form read passes to ContentCategory.safeValueOf.
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this.__typename)
                writer.writeInt(FIELDS[1], this.id)
                writer.writeString(FIELDS[2], this.title)
                writer.writeInt(FIELDS[3], this.position)
                writer.writeString(FIELDS[4], this.type.rawValue)
                writer.writeInt(FIELDS[5], this.audioDuration)
                writer.writeString(FIELDS[6], this.audioUrl)
                writer.writeString(FIELDS[7], this.imageUrl)
                writer.writeString(FIELDS[8], this.videoUrl)
                writer.writeBoolean(FIELDS[9], this.isFeatured)
                writer.writeInt(FIELDS[10], this.customIdentifier)
                writer.writeObject(FIELDS[11], this.playbackMetadata?.marshaller())
                writer.writeString(FIELDS[12], this.host)
                writer.writeString(FIELDS[13], this.guest)
                writer.writeString(FIELDS[14], this.description)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forInt("position", "position", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forInt("audioDuration", "audioDuration", null, false, null),
                ResponseField.forString("audioUrl", "audioUrl", null, false, null),
                ResponseField.forString("imageUrl", "imageUrl", null, false, null),
                ResponseField.forString("videoUrl", "videoUrl", null, true, null),
                ResponseField.forBoolean("isFeatured", "isFeatured", null, true, null),
                ResponseField.forInt("customIdentifier", "customIdentifier", null, true, null),
                ResponseField.forObject("playbackMetadata", "playbackMetadata", null, true, null),
                ResponseField.forString("host", "host", null, true, null),
                ResponseField.forString("guest", "guest", null, true, null),
                ResponseField.forString("description", "description", null, true, null)
            )

            /**
             * Fields declared non-null are unwrapped with `!!`, so a null from the response throws
             * NullPointerException. Nullable ones pass through as null. The raw type string must
             * be present before ContentCategory.safeValueOf sees it.
             */
            fun read(reader: ResponseReader): AsPodcastScene {
                return AsPodcastScene(
                    reader.readString(FIELDS[0])!!,
                    reader.readInt(FIELDS[1])!!,
                    reader.readString(FIELDS[2])!!,
                    reader.readInt(FIELDS[3])!!,
                    ContentCategory.Companion.fromRawValue(reader.readString(FIELDS[4])!!),
                    reader.readInt(FIELDS[5])!!,
                    reader.readString(FIELDS[6])!!,
                    reader.readString(FIELDS[7])!!,
                    reader.readString(FIELDS[8]),
                    reader.readBoolean(FIELDS[9]),
                    reader.readInt(FIELDS[10]),
                    reader.readObject<PlaybackMetadata>(FIELDS[11]) { objectReader -> PlaybackMetadata.read(objectReader) },
                    reader.readString(FIELDS[12]),
                    reader.readString(FIELDS[13]),
                    reader.readString(FIELDS[14])
                )
            }
        }
    }

    data class PlaybackMetadata1(
        val __typename: String,
        val isPlaybackCompleted: Boolean,
        val lastPlaybackPosition: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this.__typename)
                writer.writeBoolean(FIELDS[1], this.isPlaybackCompleted)
                writer.writeInt(FIELDS[2], this.lastPlaybackPosition)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isPlaybackCompleted", "isPlaybackCompleted", null, false, null),
                ResponseField.forInt("lastPlaybackPosition", "lastPlaybackPosition", null, true, null)
            )

            fun read(reader: ResponseReader): PlaybackMetadata1 {
                return PlaybackMetadata1(
                    reader.readString(FIELDS[0])!!,
                    reader.readBoolean(FIELDS[1])!!,
                    reader.readInt(FIELDS[2])
                )
            }
        }
    }

    /**
     * Present only on archival scenes. id and name are unwrapped with `!!`, so a category object
     * missing either one throws while reading.
     */
    data class LiveCategory(
        val __typename: String,
        val id: Int,
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this.__typename)
                writer.writeInt(FIELDS[1], this.id)
                writer.writeString(FIELDS[2], this.name)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            fun read(reader: ResponseReader): LiveCategory {
                return LiveCategory(
                    reader.readString(FIELDS[0])!!,
                    reader.readInt(FIELDS[1])!!,
                    reader.readString(FIELDS[2])!!
                )
            }
        }
    }

    /**
     * The document selects videoUrl both in the base scene fields and again inside this fragment.
     * Both selections land in the same nullable videoUrl slot at index 8.
     */
    data class AsArchivalStreamScene(
        val __typename: String,
        val id: Int,
        val title: String,
        val position: Int,
        val type: ContentCategory,
        val audioDuration: Int,
        val audioUrl: String,
        val imageUrl: String,
        val videoUrl: String?,
        val isFeatured: Boolean?,
        val customIdentifier: Int?,
        val playbackMetadata: PlaybackMetadata1?,
        val videoDuration: Int,
        val descriptionHtml: String?,
        val startDate: DateWrapper?,
        val liveCategory: LiveCategory?,
        val userHasAccess: Boolean,
        val archivalType: VideoType?,
        val archivalColor: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this.__typename)
                writer.writeInt(FIELDS[1], this.id)
                writer.writeString(FIELDS[2], this.title)
                writer.writeInt(FIELDS[3], this.position)
                writer.writeString(FIELDS[4], this.type.rawValue)
                writer.writeInt(FIELDS[5], this.audioDuration)
                writer.writeString(FIELDS[6], this.audioUrl)
                writer.writeString(FIELDS[7], this.imageUrl)
                writer.writeString(FIELDS[8], this.videoUrl)
                writer.writeBoolean(FIELDS[9], this.isFeatured)
                writer.writeInt(FIELDS[10], this.customIdentifier)
                writer.writeObject(FIELDS[11], this.playbackMetadata?.marshaller())
                writer.writeInt(FIELDS[12], this.videoDuration)
                writer.writeString(FIELDS[13], this.descriptionHtml)
                // The cast needs FIELDS[14] to be the entry built with CustomScalarType.DATE. If
                // another kind of entry moves to index 14, this line throws ClassCastException.
                // The matching cast in read fails the same way.
                writer.writeCustom(FIELDS[14] as ResponseField.CustomTypeField, this.startDate)
                writer.writeObject(FIELDS[15], this.liveCategory?.marshaller())
                writer.writeBoolean(FIELDS[16], this.userHasAccess)
                writer.writeString(FIELDS[17], this.archivalType?.rawValue)
                writer.writeString(FIELDS[18], this.archivalColor)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forInt("position", "position", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forInt("audioDuration", "audioDuration", null, false, null),
                ResponseField.forString("audioUrl", "audioUrl", null, false, null),
                ResponseField.forString("imageUrl", "imageUrl", null, false, null),
                ResponseField.forString("videoUrl", "videoUrl", null, true, null),
                ResponseField.forBoolean("isFeatured", "isFeatured", null, true, null),
                ResponseField.forInt("customIdentifier", "customIdentifier", null, true, null),
                ResponseField.forObject("playbackMetadata", "playbackMetadata", null, true, null),
                ResponseField.forInt("videoDuration", "videoDuration", null, false, null),
                ResponseField.forString("descriptionHtml", "descriptionHtml", null, true, null),
                ResponseField.forCustomType(
                    "startDate",
                    "startDate",
                    null,
                    true,
                    CustomScalarType.DATE,
                    null
                ),
                ResponseField.forObject("liveCategory", "liveCategory", null, true, null),
                ResponseField.forBoolean("userHasAccess", "userHasAccess", null, false, null),
                ResponseField.forEnum("archivalType", "archivalType", null, true, null),
                ResponseField.forString("archivalColor", "archivalColor", null, true, null)
            )

            /**
             * Nineteen values go to the constructor by position, FIELDS[0] through FIELDS[18], so
             * their order must follow the constructor parameters. A null archivalType stays null
             * and never reaches VideoType.safeValueOf. A null type at index 4 throws
             * NullPointerException at the `!!` first.
             */
            fun read(reader: ResponseReader): AsArchivalStreamScene {
                return AsArchivalStreamScene(
                    reader.readString(FIELDS[0])!!,
                    reader.readInt(FIELDS[1])!!,
                    reader.readString(FIELDS[2])!!,
                    reader.readInt(FIELDS[3])!!,
                    ContentCategory.Companion.fromRawValue(reader.readString(FIELDS[4])!!),
                    reader.readInt(FIELDS[5])!!,
                    reader.readString(FIELDS[6])!!,
                    reader.readString(FIELDS[7])!!,
                    reader.readString(FIELDS[8]),
                    reader.readBoolean(FIELDS[9]),
                    reader.readInt(FIELDS[10]),
                    reader.readObject<PlaybackMetadata1>(FIELDS[11]) { objectReader -> PlaybackMetadata1.read(objectReader) },
                    reader.readInt(FIELDS[12])!!,
                    reader.readString(FIELDS[13]),
                    reader.readCustomType<DateWrapper>(FIELDS[14] as ResponseField.CustomTypeField),
                    reader.readObject<LiveCategory>(FIELDS[15]) { objectReader -> LiveCategory.read(objectReader) },
                    reader.readBoolean(FIELDS[16])!!,
                    reader.readString(FIELDS[17])?.let { VideoType.Companion.fromRawValue(it) },
                    reader.readString(FIELDS[18])
                )
            }
        }
    }

    data class PlaybackMetadata2(
        val __typename: String,
        val isPlaybackCompleted: Boolean,
        val lastPlaybackPosition: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this.__typename)
                writer.writeBoolean(FIELDS[1], this.isPlaybackCompleted)
                writer.writeInt(FIELDS[2], this.lastPlaybackPosition)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isPlaybackCompleted", "isPlaybackCompleted", null, false, null),
                ResponseField.forInt("lastPlaybackPosition", "lastPlaybackPosition", null, true, null)
            )

            fun read(reader: ResponseReader): PlaybackMetadata2 {
                return PlaybackMetadata2(
                    reader.readString(FIELDS[0])!!,
                    reader.readBoolean(FIELDS[1])!!,
                    reader.readInt(FIELDS[2])
                )
            }
        }
    }

    /**
     * Holds the fields common to every scene, plus one optional slot per fragment type.
     */
    data class Scene(
        val __typename: String,
        val id: Int,
        val title: String,
        val position: Int,
        val type: ContentCategory,
        val audioDuration: Int,
        val audioUrl: String,
        val imageUrl: String,
        val videoUrl: String?,
        val isFeatured: Boolean?,
        val customIdentifier: Int?,
        val playbackMetadata: PlaybackMetadata2?,
        val asPodcastScene: AsPodcastScene?,
        val asArchivalStreamScene: AsArchivalStreamScene?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this.__typename)
                writer.writeInt(FIELDS[1], this.id)
                writer.writeString(FIELDS[2], this.title)
                writer.writeInt(FIELDS[3], this.position)
                writer.writeString(FIELDS[4], this.type.rawValue)
                writer.writeInt(FIELDS[5], this.audioDuration)
                writer.writeString(FIELDS[6], this.audioUrl)
                writer.writeString(FIELDS[7], this.imageUrl)
                writer.writeString(FIELDS[8], this.videoUrl)
                writer.writeBoolean(FIELDS[9], this.isFeatured)
                writer.writeInt(FIELDS[10], this.customIdentifier)
                writer.writeObject(FIELDS[11], this.playbackMetadata?.marshaller())
                // Fragments are written without a FIELDS entry of their own. A scene that matched
                // neither fragment passes null here.
                writer.writeFragment(this.asPodcastScene?.marshaller())
                writer.writeFragment(this.asArchivalStreamScene?.marshaller())
            }
        }

        companion object {
            /**
             * Entries 12 and 13 share the name "__typename", so read and marshaller tell them
             * apart only by index. Their type-condition strings must match the "... on" names in
             * QUERY_DOCUMENT.
             */
            private val FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forInt("position", "position", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forInt("audioDuration", "audioDuration", null, false, null),
                ResponseField.forString("audioUrl", "audioUrl", null, false, null),
                ResponseField.forString("imageUrl", "imageUrl", null, false, null),
                ResponseField.forString("videoUrl", "videoUrl", null, true, null),
                ResponseField.forBoolean("isFeatured", "isFeatured", null, true, null),
                ResponseField.forInt("customIdentifier", "customIdentifier", null, true, null),
                ResponseField.forObject("playbackMetadata", "playbackMetadata", null, true, null),
                // Inline fragments, each read only when __typename matches its type condition
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(kotlin.arrayOf("PodcastScene")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(kotlin.arrayOf("ArchivalStreamScene")))
                )
            )

            /**
             * The base fields are read first. Each fragment reader then reads the same object
             * again, which is why AsPodcastScene and AsArchivalStreamScene repeat every base
             * field. A scene of neither type leaves both fragment slots nullable.
             */
            fun read(reader: ResponseReader): Scene {
                return Scene(
                    reader.readString(FIELDS[0])!!,
                    reader.readInt(FIELDS[1])!!,
                    reader.readString(FIELDS[2])!!,
                    reader.readInt(FIELDS[3])!!,
                    ContentCategory.Companion.fromRawValue(reader.readString(FIELDS[4])!!),
                    reader.readInt(FIELDS[5])!!,
                    reader.readString(FIELDS[6])!!,
                    reader.readString(FIELDS[7])!!,
                    reader.readString(FIELDS[8]),
                    reader.readBoolean(FIELDS[9]),
                    reader.readInt(FIELDS[10]),
                    reader.readObject<PlaybackMetadata2>(FIELDS[11]) { objectReader -> PlaybackMetadata2.read(objectReader) },
                    reader.readFragment<AsPodcastScene>(FIELDS[12]) { fragmentReader -> AsPodcastScene.read(fragmentReader) },
                    reader.readFragment<AsArchivalStreamScene>(FIELDS[13]) { fragmentReader ->
                        AsArchivalStreamScene.read(fragmentReader)
                    }
                )
            }
        }
    }

    /**
     * type is parsed through AudioCategory rather than ContentCategory. Scenes use ContentCategory
     * for their own type field.
     */
    data class Category(
        val __typename: String,
        val id: Int,
        val title: String,
        val description: String?,
        val position: Int,
        val type: AudioCategory,
        val scenes: List<Scene>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this.__typename)
                writer.writeInt(FIELDS[1], this.id)
                writer.writeString(FIELDS[2], this.title)
                writer.writeString(FIELDS[3], this.description)
                writer.writeInt(FIELDS[4], this.position)
                writer.writeString(FIELDS[5], this.type.rawValue)
                // A null scenes list is handed over as null, and the loop then writes no items.
                writer.writeList(FIELDS[6], this.scenes) { items: List<Scene>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    if (items != null) for (item in items) {
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forInt("position", "position", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forList("scenes", "scenes", null, true, null)
            )

            /**
             * A missing scenes list stays null, but any null element inside it throws
             * NullPointerException at `it!!`. For example, [scene, null] fails the whole Category
             * read.
             */
            fun read(reader: ResponseReader): Category {
                return Category(
                    reader.readString(FIELDS[0])!!,
                    reader.readInt(FIELDS[1])!!,
                    reader.readString(FIELDS[2])!!,
                    reader.readString(FIELDS[3]),
                    reader.readInt(FIELDS[4])!!,
                    AudioCategory.Companion.safeValueOf(reader.readString(FIELDS[5])!!),
                    reader.readList<Scene>(FIELDS[6]) { listItemReader: ResponseReader.ListItemReader ->
                        listItemReader.readObject<Scene> { objectReader -> Scene.read(objectReader) }
                    }?.map { it!! }
                )
            }
        }
    }

    data class SolraVik(
        val __typename: String,
        val categories: List<Category>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this.__typename)
                writer.writeList(FIELDS[1], this.categories) { items: List<Category>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    if (items != null) for (item in items) {
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("categories", "categories", null, true, null)
            )

            /**
             * Null handling matches Category.read: a null categories list is kept, while a list
             * holding a null element throws and aborts the read.
             */
            fun read(reader: ResponseReader): SolraVik {
                return SolraVik(
                    reader.readString(FIELDS[0])!!,
                    reader.readList<Category>(FIELDS[1]) { listItemReader: ResponseReader.ListItemReader ->
                        listItemReader.readObject<Category> { objectReader -> Category.read(objectReader) }
                    }?.map { it!! }
                )
            }
        }
    }

    /**
     * solraVik is nullable end to end. Readers must handle Data whose only field is
     * null.
     */
    data class Data(val solraVik: SolraVik?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], this.solraVik?.marshaller())
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forObject("solraVik", "solraVik", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                return Data(reader.readObject<SolraVik>(FIELDS[0]) { objectReader -> SolraVik.read(objectReader) })
            }
        }

    }

    companion object {
        const val OPERATION_ID =
            "a9d6e7360317954d9799229ff11d3c7600df637efd64a931e8acbbf6f8ede833"
        /**
         * This text must stay in step with every FIELDS array. A field added to or removed from
         * the document needs the same change in the matching FIELDS, read and marshaller.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query SolraVik {\n  solraVik {\n    __typename\n    categories {\n      __typename\n      id\n      title\n      description\n      position\n      type\n      scenes {\n        __typename\n        id\n        title\n        position\n        type\n        audioDuration\n        audioUrl\n        imageUrl\n        videoUrl\n        isFeatured\n        customIdentifier\n        playbackMetadata {\n          __typename\n          isPlaybackCompleted\n          lastPlaybackPosition\n        }\n        ... on PodcastScene {\n          host\n          guest\n          description\n        }\n        ... on ArchivalStreamScene {\n          videoUrl\n          videoDuration\n          descriptionHtml\n          startDate\n          liveCategory {\n            __typename\n            id\n            name\n          }\n          userHasAccess\n          archivalType\n          archivalColor\n        }\n      }\n    }\n  }\n}"
        )
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // This name must match the name after "query" in QUERY_DOCUMENT.
                return "SolraVik"
            }
        }
    }
}
