package solravik

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import l5.l_2
import n5.h_2
import n5.m_2
import n5.n_2
import n5.o_2
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import app.exercise.AudioCategory
import app.exercise.ContentCategory
import app.exercise.CustomScalarType
import app.exercise.VideoType

/**
 * The query takes no variables. Its response and wrapped data use the same Data type, which is why
 * wrapData returns its argument unchanged.
 */
class SolraVikQuery : l5.k_2<SolraVikQuery.Data, SolraVikQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data): Data {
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
        return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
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
        fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.c(FIELDS[0], this.__typename)
                writer.i(FIELDS[1], this.isPlaybackCompleted)
                writer.g(FIELDS[2], this.lastPlaybackPosition)
            }
        }

        companion object {
            /**
             * Both read and marshaller address FIELDS by index. Reordering, adding or removing an
             * entry means updating both, or values land in the wrong field.
             */
            private val FIELDS: Array<l_2> = kotlin.arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.a("isPlaybackCompleted", "isPlaybackCompleted", null, false, null),
                l_2.g.f("lastPlaybackPosition", "lastPlaybackPosition", null, true, null)
            )

            fun read(reader: n_2): PlaybackMetadata {
                return PlaybackMetadata(
                    reader.j(FIELDS[0])!!,
                    reader.c(FIELDS[1])!!,
                    reader.h(FIELDS[2])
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
        fun marshaller(): m_2 {
            // Values are written at the same FIELDS indexes that read uses. type is written as its
            // rawValue string, the same form read passes to ContentCategory.safeValueOf.
            return m_2 { writer ->
                writer.c(FIELDS[0], this.__typename)
                writer.g(FIELDS[1], this.id)
                writer.c(FIELDS[2], this.title)
                writer.g(FIELDS[3], this.position)
                writer.c(FIELDS[4], this.type.rawValue)
                writer.g(FIELDS[5], this.audioDuration)
                writer.c(FIELDS[6], this.audioUrl)
                writer.c(FIELDS[7], this.imageUrl)
                writer.c(FIELDS[8], this.videoUrl)
                writer.i(FIELDS[9], this.isFeatured)
                writer.g(FIELDS[10], this.customIdentifier)
                writer.e(FIELDS[11], this.playbackMetadata?.marshaller())
                writer.c(FIELDS[12], this.host)
                writer.c(FIELDS[13], this.guest)
                writer.c(FIELDS[14], this.description)
            }
        }

        companion object {
            private val FIELDS: Array<l_2> = kotlin.arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.f("id", "id", null, false, null),
                l_2.g.i("title", "title", null, false, null),
                l_2.g.f("position", "position", null, false, null),
                l_2.g.d("type", "type", null, false, null),
                l_2.g.f("audioDuration", "audioDuration", null, false, null),
                l_2.g.i("audioUrl", "audioUrl", null, false, null),
                l_2.g.i("imageUrl", "imageUrl", null, false, null),
                l_2.g.i("videoUrl", "videoUrl", null, true, null),
                l_2.g.a("isFeatured", "isFeatured", null, true, null),
                l_2.g.f("customIdentifier", "customIdentifier", null, true, null),
                l_2.g.h("playbackMetadata", "playbackMetadata", null, true, null),
                l_2.g.i("host", "host", null, true, null),
                l_2.g.i("guest", "guest", null, true, null),
                l_2.g.i("description", "description", null, true, null)
            )

            /**
             * Fields declared non-null are unwrapped with `!!`, so a null from the response throws
             * NullPointerException. Nullable ones pass through as null. The raw type string must
             * be present before ContentCategory.safeValueOf sees it.
             */
            fun read(reader: n_2): AsPodcastScene {
                return AsPodcastScene(
                    reader.j(FIELDS[0])!!,
                    reader.h(FIELDS[1])!!,
                    reader.j(FIELDS[2])!!,
                    reader.h(FIELDS[3])!!,
                    ContentCategory.Companion.safeValueOf(reader.j(FIELDS[4])!!),
                    reader.h(FIELDS[5])!!,
                    reader.j(FIELDS[6])!!,
                    reader.j(FIELDS[7])!!,
                    reader.j(FIELDS[8]),
                    reader.c(FIELDS[9]),
                    reader.h(FIELDS[10]),
                    reader.a<PlaybackMetadata>(FIELDS[11]) { objectReader -> PlaybackMetadata.read(objectReader) },
                    reader.j(FIELDS[12]),
                    reader.j(FIELDS[13]),
                    reader.j(FIELDS[14])
                )
            }
        }
    }

    data class PlaybackMetadata1(
        val __typename: String,
        val isPlaybackCompleted: Boolean,
        val lastPlaybackPosition: Int?
    ) {
        fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.c(FIELDS[0], this.__typename)
                writer.i(FIELDS[1], this.isPlaybackCompleted)
                writer.g(FIELDS[2], this.lastPlaybackPosition)
            }
        }

        companion object {
            private val FIELDS: Array<l_2> = kotlin.arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.a("isPlaybackCompleted", "isPlaybackCompleted", null, false, null),
                l_2.g.f("lastPlaybackPosition", "lastPlaybackPosition", null, true, null)
            )

            fun read(reader: n_2): PlaybackMetadata1 {
                return PlaybackMetadata1(
                    reader.j(FIELDS[0])!!,
                    reader.c(FIELDS[1])!!,
                    reader.h(FIELDS[2])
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
        fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.c(FIELDS[0], this.__typename)
                writer.g(FIELDS[1], this.id)
                writer.c(FIELDS[2], this.name)
            }
        }

        companion object {
            private val FIELDS: Array<l_2> = kotlin.arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.f("id", "id", null, false, null),
                l_2.g.i("name", "name", null, false, null)
            )

            fun read(reader: n_2): LiveCategory {
                return LiveCategory(
                    reader.j(FIELDS[0])!!,
                    reader.h(FIELDS[1])!!,
                    reader.j(FIELDS[2])!!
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
        fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.c(FIELDS[0], this.__typename)
                writer.g(FIELDS[1], this.id)
                writer.c(FIELDS[2], this.title)
                writer.g(FIELDS[3], this.position)
                writer.c(FIELDS[4], this.type.rawValue)
                writer.g(FIELDS[5], this.audioDuration)
                writer.c(FIELDS[6], this.audioUrl)
                writer.c(FIELDS[7], this.imageUrl)
                writer.c(FIELDS[8], this.videoUrl)
                writer.i(FIELDS[9], this.isFeatured)
                writer.g(FIELDS[10], this.customIdentifier)
                writer.e(FIELDS[11], this.playbackMetadata?.marshaller())
                writer.g(FIELDS[12], this.videoDuration)
                writer.c(FIELDS[13], this.descriptionHtml)
                // The cast needs FIELDS[14] to be the entry built with CustomScalarType.DATE. If
                // another kind of entry moves to index 14, this line throws ClassCastException.
                // The matching cast in read fails the same way.
                writer.a(FIELDS[14] as l_2.d_2, this.startDate)
                writer.e(FIELDS[15], this.liveCategory?.marshaller())
                writer.i(FIELDS[16], this.userHasAccess)
                writer.c(FIELDS[17], this.archivalType?.rawValue)
                writer.c(FIELDS[18], this.archivalColor)
            }
        }

        companion object {
            private val FIELDS: Array<l_2> = kotlin.arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.f("id", "id", null, false, null),
                l_2.g.i("title", "title", null, false, null),
                l_2.g.f("position", "position", null, false, null),
                l_2.g.d("type", "type", null, false, null),
                l_2.g.f("audioDuration", "audioDuration", null, false, null),
                l_2.g.i("audioUrl", "audioUrl", null, false, null),
                l_2.g.i("imageUrl", "imageUrl", null, false, null),
                l_2.g.i("videoUrl", "videoUrl", null, true, null),
                l_2.g.a("isFeatured", "isFeatured", null, true, null),
                l_2.g.f("customIdentifier", "customIdentifier", null, true, null),
                l_2.g.h("playbackMetadata", "playbackMetadata", null, true, null),
                l_2.g.f("videoDuration", "videoDuration", null, false, null),
                l_2.g.i("descriptionHtml", "descriptionHtml", null, true, null),
                l_2.g.b(
                    "startDate",
                    "startDate",
                    null,
                    true,
                    CustomScalarType.DATE,
                    null
                ),
                l_2.g.h("liveCategory", "liveCategory", null, true, null),
                l_2.g.a("userHasAccess", "userHasAccess", null, false, null),
                l_2.g.d("archivalType", "archivalType", null, true, null),
                l_2.g.i("archivalColor", "archivalColor", null, true, null)
            )

            /**
             * Nineteen values go to the constructor by position, FIELDS[0] through FIELDS[18], so
             * their order must follow the constructor parameters. A null archivalType stays null
             * and never reaches VideoType.safeValueOf. A null type at index 4 throws
             * NullPointerException at the `!!` first.
             */
            fun read(reader: n_2): AsArchivalStreamScene {
                return AsArchivalStreamScene(
                    reader.j(FIELDS[0])!!,
                    reader.h(FIELDS[1])!!,
                    reader.j(FIELDS[2])!!,
                    reader.h(FIELDS[3])!!,
                    ContentCategory.Companion.safeValueOf(reader.j(FIELDS[4])!!),
                    reader.h(FIELDS[5])!!,
                    reader.j(FIELDS[6])!!,
                    reader.j(FIELDS[7])!!,
                    reader.j(FIELDS[8]),
                    reader.c(FIELDS[9]),
                    reader.h(FIELDS[10]),
                    reader.a<PlaybackMetadata1>(FIELDS[11]) { objectReader -> PlaybackMetadata1.read(objectReader) },
                    reader.h(FIELDS[12])!!,
                    reader.j(FIELDS[13]),
                    reader.i<DateWrapper>(FIELDS[14] as l_2.d_2),
                    reader.a<LiveCategory>(FIELDS[15]) { objectReader -> LiveCategory.read(objectReader) },
                    reader.c(FIELDS[16])!!,
                    reader.j(FIELDS[17])?.let { VideoType.Companion.safeValueOf(it) },
                    reader.j(FIELDS[18])
                )
            }
        }
    }

    data class PlaybackMetadata2(
        val __typename: String,
        val isPlaybackCompleted: Boolean,
        val lastPlaybackPosition: Int?
    ) {
        fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.c(FIELDS[0], this.__typename)
                writer.i(FIELDS[1], this.isPlaybackCompleted)
                writer.g(FIELDS[2], this.lastPlaybackPosition)
            }
        }

        companion object {
            private val FIELDS: Array<l_2> = kotlin.arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.a("isPlaybackCompleted", "isPlaybackCompleted", null, false, null),
                l_2.g.f("lastPlaybackPosition", "lastPlaybackPosition", null, true, null)
            )

            fun read(reader: n_2): PlaybackMetadata2 {
                return PlaybackMetadata2(
                    reader.j(FIELDS[0])!!,
                    reader.c(FIELDS[1])!!,
                    reader.h(FIELDS[2])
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
        fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.c(FIELDS[0], this.__typename)
                writer.g(FIELDS[1], this.id)
                writer.c(FIELDS[2], this.title)
                writer.g(FIELDS[3], this.position)
                writer.c(FIELDS[4], this.type.rawValue)
                writer.g(FIELDS[5], this.audioDuration)
                writer.c(FIELDS[6], this.audioUrl)
                writer.c(FIELDS[7], this.imageUrl)
                writer.c(FIELDS[8], this.videoUrl)
                writer.i(FIELDS[9], this.isFeatured)
                writer.g(FIELDS[10], this.customIdentifier)
                writer.e(FIELDS[11], this.playbackMetadata?.marshaller())
                // Fragments are written without a FIELDS entry of their own. A scene that matched
                // neither fragment passes null here.
                writer.f(this.asPodcastScene?.marshaller())
                writer.f(this.asArchivalStreamScene?.marshaller())
            }
        }

        companion object {
            /**
             * Entries 12 and 13 share the name "__typename", so read and marshaller tell them
             * apart only by index. Their type-condition strings must match the "... on" names in
             * QUERY_DOCUMENT.
             */
            private val FIELDS: Array<l_2> = kotlin.arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.f("id", "id", null, false, null),
                l_2.g.i("title", "title", null, false, null),
                l_2.g.f("position", "position", null, false, null),
                l_2.g.d("type", "type", null, false, null),
                l_2.g.f("audioDuration", "audioDuration", null, false, null),
                l_2.g.i("audioUrl", "audioUrl", null, false, null),
                l_2.g.i("imageUrl", "imageUrl", null, false, null),
                l_2.g.i("videoUrl", "videoUrl", null, true, null),
                l_2.g.a("isFeatured", "isFeatured", null, true, null),
                l_2.g.f("customIdentifier", "customIdentifier", null, true, null),
                l_2.g.h("playbackMetadata", "playbackMetadata", null, true, null),
                // Inline fragments, each read only when __typename matches its type condition
                l_2.g.e(
                    "__typename",
                    "__typename",
                    listOf(l_2.c_2.a.a(kotlin.arrayOf("PodcastScene")))
                ),
                l_2.g.e(
                    "__typename",
                    "__typename",
                    listOf(l_2.c_2.a.a(kotlin.arrayOf("ArchivalStreamScene")))
                )
            )

            /**
             * The base fields are read first. Each fragment reader then reads the same object
             * again, which is why AsPodcastScene and AsArchivalStreamScene repeat every base
             * field. A scene of neither type leaves both fragment slots nullable.
             */
            fun read(reader: n_2): Scene {
                return Scene(
                    reader.j(FIELDS[0])!!,
                    reader.h(FIELDS[1])!!,
                    reader.j(FIELDS[2])!!,
                    reader.h(FIELDS[3])!!,
                    ContentCategory.Companion.safeValueOf(reader.j(FIELDS[4])!!),
                    reader.h(FIELDS[5])!!,
                    reader.j(FIELDS[6])!!,
                    reader.j(FIELDS[7])!!,
                    reader.j(FIELDS[8]),
                    reader.c(FIELDS[9]),
                    reader.h(FIELDS[10]),
                    reader.a<PlaybackMetadata2>(FIELDS[11]) { objectReader -> PlaybackMetadata2.read(objectReader) },
                    reader.k<AsPodcastScene>(FIELDS[12]) { fragmentReader -> AsPodcastScene.read(fragmentReader) },
                    reader.k<AsArchivalStreamScene>(FIELDS[13]) { fragmentReader ->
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
        fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.c(FIELDS[0], this.__typename)
                writer.g(FIELDS[1], this.id)
                writer.c(FIELDS[2], this.title)
                writer.c(FIELDS[3], this.description)
                writer.g(FIELDS[4], this.position)
                writer.c(FIELDS[5], this.type.rawValue)
                // A null scenes list is handed over as null, and the loop then writes no items.
                writer.b(FIELDS[6], this.scenes) { items: List<Scene>?, listItemWriter: o_2.b_2 ->
                    if (items != null) for (item in items) {
                        listItemWriter.b(item.marshaller())
                    }
                }
            }
        }

        companion object {
            private val FIELDS: Array<l_2> = kotlin.arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.f("id", "id", null, false, null),
                l_2.g.i("title", "title", null, false, null),
                l_2.g.i("description", "description", null, true, null),
                l_2.g.f("position", "position", null, false, null),
                l_2.g.d("type", "type", null, false, null),
                l_2.g.g("scenes", "scenes", null, true, null)
            )

            /**
             * A missing scenes list stays null, but any null element inside it throws
             * NullPointerException at `it!!`. For example, [scene, null] fails the whole Category
             * read.
             */
            fun read(reader: n_2): Category {
                return Category(
                    reader.j(FIELDS[0])!!,
                    reader.h(FIELDS[1])!!,
                    reader.j(FIELDS[2])!!,
                    reader.j(FIELDS[3]),
                    reader.h(FIELDS[4])!!,
                    AudioCategory.Companion.safeValueOf(reader.j(FIELDS[5])!!),
                    reader.b<Scene>(FIELDS[6]) { listItemReader: n_2.b_2 ->
                        listItemReader.d<Scene> { objectReader -> Scene.read(objectReader) }
                    }?.map { it!! }
                )
            }
        }
    }

    data class SolraVik(
        val __typename: String,
        val categories: List<Category>?
    ) {
        fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.c(FIELDS[0], this.__typename)
                writer.b(FIELDS[1], this.categories) { items: List<Category>?, listItemWriter: o_2.b_2 ->
                    if (items != null) for (item in items) {
                        listItemWriter.b(item.marshaller())
                    }
                }
            }
        }

        companion object {
            private val FIELDS: Array<l_2> = kotlin.arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.g("categories", "categories", null, true, null)
            )

            /**
             * Null handling matches Category.read: a null categories list is kept, while a list
             * holding a null element throws and aborts the read.
             */
            fun read(reader: n_2): SolraVik {
                return SolraVik(
                    reader.j(FIELDS[0])!!,
                    reader.b<Category>(FIELDS[1]) { listItemReader: n_2.b_2 ->
                        listItemReader.d<Category> { objectReader -> Category.read(objectReader) }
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
        override fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.e(FIELDS[0], this.solraVik?.marshaller())
            }
        }

        companion object {
            private val FIELDS: Array<l_2> = kotlin.arrayOf(
                l_2.g.h("solraVik", "solraVik", null, true, null)
            )

            fun read(reader: n_2): Data {
                return Data(reader.a<SolraVik>(FIELDS[0]) { objectReader -> SolraVik.read(objectReader) })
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
        private val QUERY_DOCUMENT: String = n5.k_2.a(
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
