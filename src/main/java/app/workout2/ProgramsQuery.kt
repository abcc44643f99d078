/*
 * Defines a GraphQL query with no variables that fetches the workout section's active program and
 * its program categories, each with tile settings and a list of programs. Request bodies come from
 * Apollo's OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser, which
 * hands a ResponseReader to Data's companion invoke, and each nested type's invoke reads its own
 * FIELDS array and builds the level below. The marshaller methods write the same types back
 * through the same FIELDS. The program fields of the active program and of each category item are
 * read and written as a ProgramFragment held in Fragments, at the same reader level as their
 * __typename.
 */
package app.workout2

import app.exercise.DisplaySize
import app.exercise.TileType
import app.fragments.ProgramFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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
 * Loads the programs overview: the user's active program and the program categories, each
 * program as a ProgramFragment. Takes no variables.
 */
class ProgramsQuery : Query<ProgramsQuery.Data, ProgramsQuery.Data, Operation.Variables> {

    /**
     * The same constant is hashed by hashCode, so this id also decides the query's hash.
     */
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
    /**
     * Data is both the parsed type and the wrapped type, so nothing is converted and a null passes
     * straight through.
     */
    override fun wrapData(data: Data?): Data? = data
    /**
     * Parsing enters the type tree here: the mapper passes the root reader to Data's companion
     * invoke, which reads videoWorkout and everything below it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * These defaults send the full query document and no persisted-query hash: autoPersistQueries
     * is false and withQueryDocument is true.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The bytes are written into a new Okio Buffer, which acts as the BufferedSource, so all four
     * parse overloads end in the same SimpleOperationResponseParser call.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    // Every instance sends the same document, so all are equal.
    override fun equals(other: Any?): Boolean = other is ProgramsQuery
    /**
     * Every instance is equal to every other, so every instance must return the same hash, and a
     * constant string's hash does that.
     */
    override fun hashCode(): Int = OPERATION_ID.hashCode()

    /**
     * videoWorkout is null when the response holds null for that field, and the result then has no
     * active program and no categories.
     */
    data class Data(
        val videoWorkout: VideoWorkout?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], videoWorkout?.marshaller())
        }

        companion object {
            /**
             * Each FIELDS array is read by index in both invoke and marshaller, so reordering the
             * entries changes what each index means in both places; the fourth argument of
             * forObject marks the field as nullable.
             */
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
        val activeProgram: ActiveProgram?,
        val categories: List<Category?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], activeProgram?.marshaller())
            // A null list is written as null, and a null element inside the list is written as a
            // null object in its own slot.
            writer.writeList(FIELDS[2], categories) { items, listItemWriter ->
                items?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("activeProgram", "activeProgram", null, true, null),
                ResponseField.forList("categories", "categories", null, true, null)
            )

            /**
             * The !! on __typename turns a missing value into a NullPointerException that fails
             * the whole parse, while a null activeProgram, a null categories list or null list
             * elements pass through as null.
             */
            operator fun invoke(reader: ResponseReader) = VideoWorkout(
                __typename = reader.readString(FIELDS[0])!!,
                activeProgram = reader.readObject<ActiveProgram>(FIELDS[1]) { ActiveProgram(it) },
                categories = reader.readList(FIELDS[2]) { item -> item.readObject<Category> { Category(it) } }
            )
        }
    }

    /**
     * The active program; its fields come in through the ProgramFragment spread.
     */
    data class ActiveProgram(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // The fragment's fields are written into this same writer, beside __typename, because
            // the spread places them at this level of the response and not under a field of their
            // own.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments reads from this same reader for the same reason: the ProgramFragment
             * fields sit next to __typename in the response object.
             */
            operator fun invoke(reader: ResponseReader) = ActiveProgram(
                __typename = reader.readString(FIELDS[0])!!,
                fragments = Fragments(reader)
            )
        }
    }

    /**
     * A program category with its tile settings and its programs, kept in the order in which the
     * response lists them.
     */
    data class Category(
        val __typename: String,
        val id: Int,
        val name: String,
        val highlighted: Boolean,
        val appearance: Appearance?,
        val items: List<Item?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeInt(FIELDS[1], id)
            writer.writeString(FIELDS[2], name)
            writer.writeBoolean(FIELDS[3], highlighted)
            writer.writeObject(FIELDS[4], appearance?.marshaller())
            writer.writeList(FIELDS[5], items) { values, listItemWriter ->
                values?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forBoolean("highlighted", "highlighted", null, false, null),
                ResponseField.forObject("appearance", "appearance", null, true, null),
                ResponseField.forList("items", "items", null, true, null)
            )

            /**
             * Only appearance and items may be null. __typename, id, name and highlighted use !!,
             * so a category missing any of them fails the parse. For example, id 3, name "Yoga",
             * highlighted false, appearance null and items null give Category(id = 3, appearance =
             * null, items = null).
             */
            operator fun invoke(reader: ResponseReader) = Category(
                __typename = reader.readString(FIELDS[0])!!,
                id = reader.readInt(FIELDS[1])!!,
                name = reader.readString(FIELDS[2])!!,
                highlighted = reader.readBoolean(FIELDS[3])!!,
                appearance = reader.readObject<Appearance>(FIELDS[4]) { Appearance(it) },
                items = reader.readList(FIELDS[5]) { item -> item.readObject<Item> { Item(it) } }
            )
        }
    }

    /**
     * How a category is drawn. Unknown enum strings become UNKNOWN__.
     */
    data class Appearance(
        val __typename: String,
        val tileType: TileType?,
        val displaySize: DisplaySize?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // Enums are written back as their raw strings, and a null enum is written as null.
            writer.writeString(FIELDS[1], tileType?.rawValue)
            writer.writeString(FIELDS[2], displaySize?.rawValue)
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("tileType", "tileType", null, true, null),
                ResponseField.forEnum("displaySize", "displaySize", null, true, null)
            )

            /**
             * Enum fields are read as plain strings and then mapped, so a null value stays null
             * without calling safeValueOf.
             */
            operator fun invoke(reader: ResponseReader) = Appearance(
                __typename = reader.readString(FIELDS[0])!!,
                tileType = reader.readString(FIELDS[1])?.let { TileType.safeValueOf(it) },
                displaySize = reader.readString(FIELDS[2])?.let { DisplaySize.safeValueOf(it) }
            )
        }
    }

    /**
     * One program of a category; its fields come in through the ProgramFragment spread.
     */
    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader) = Item(
                __typename = reader.readString(FIELDS[0])!!,
                fragments = Fragments(reader)
            )
        }
    }

    /**
     * Holds the ProgramFragment that both ActiveProgram and Item carry.
     */
    data class Fragments(
        val programFragment: ProgramFragment
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(programFragment.marshaller())
        }

        companion object {
            /**
             * This entry only serves as the key for the readFragment call below.
             */
            private val FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * A null result from readFragment hits !! and fails the parse, so every parsed
             * ActiveProgram and Item carries a ProgramFragment.
             */
            operator fun invoke(reader: ResponseReader) = Fragments(
                programFragment = reader.readFragment<ProgramFragment>(FIELDS[0]) { ProgramFragment(it) }!!
            )
        }
    }

    /**
     * QUERY_DOCUMENT is built when this companion first loads. ProgramQuery's document must
     * contain the text "fragment ProgramFragment", because indexOf would otherwise return -1 and
     * substring(-1) would throw.
     */
    companion object {
        /**
         * Identifies the operation: operationId returns this value and hashCode hashes it.
         */
        const val OPERATION_ID: String = "25b9982f1b54500c02794ca944d3c5e73dafbc231885cbde2c5e645cd022f54b"

        /**
         * The ProgramFragment definitions are the ones ProgramQuery sends, taken from its
         * document so the two stay the same.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
            query ProgramsQuery {
              videoWorkout {
                __typename
                activeProgram {
                  __typename
                  ...ProgramFragment
                }
                categories {
                  __typename
                  id
                  name
                  highlighted
                  appearance {
                    __typename
                    tileType
                    displaySize
                  }
                  items {
                    __typename
                    ...ProgramFragment
                  }
                }
              }
            }
            """.trimIndent()) + " " + ProgramQuery.QUERY_DOCUMENT.substring(ProgramQuery.QUERY_DOCUMENT.indexOf("fragment ProgramFragment"))

        /**
         * Matches the name in the document's "query ProgramsQuery" line.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ProgramsQuery"
        }
    }
}
