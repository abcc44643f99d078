/*
 * Describes a GraphQL query, with no variables, for the signed-in user's active video-workout
 * program, and maps its answer into nested Data, User, ActiveProgram and Program objects. To build
 * the request, the query's document and empty variables go into composeRequestBody. parse sends
 * the response through responseFieldMapper, where each level's companion invoke reads its FIELDS
 * entries in order and builds the next level down. Each marshaller writes the same shape back out.
 * The document ends with the ProgramFragment definitions copied from ProgramQuery's document.
 */
package app.workout2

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
 * Loads the user's active program (me.videoWorkout.program, read as user.activeProgram.program)
 * as a ProgramFragment. Takes no variables.
 */
class ActiveProgramQuery : Query<ActiveProgramQuery.Data, ActiveProgramQuery.Data, Operation.Variables> {

    /**
     * The fixed operation ID is also the source of hashCode, so every instance hashes alike.
     */
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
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
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * A byte string is wrapped in an okio Buffer and parsed by the same stream path as a
     * BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    // Every instance sends the same document, so all are equal.
    override fun equals(other: Any?): Boolean = other is ActiveProgramQuery
    override fun hashCode(): Int = OPERATION_ID.hashCode()

    /**
     * Root of the response; user is null when the me field comes back null.
     */
    data class Data(
        val user: User?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], user?.marshaller())
        }

        companion object {
            /**
             * The ResponseField arguments are the response key, the schema field, the arguments,
             * nullability and conditions, so the reader looks for the key user, which aliases me.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject("user", "me", null, true, null)
            )

            /**
             * Runs for the root object via responseFieldMapper; readObject calls the lambda only
             * when the user object is present.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                user = reader.readObject<User>(FIELDS[0]) { User(it) }
            )
        }
    }

    data class User(
        val __typename: String,
        val activeProgram: ActiveProgram?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], activeProgram?.marshaller())
        }

        companion object {
            /**
             * activeProgram is the response key under which the videoWorkout field arrives.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("activeProgram", "videoWorkout", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = User(
                __typename = reader.readString(FIELDS[0])!!,
                activeProgram = reader.readObject<ActiveProgram>(FIELDS[1]) { ActiveProgram(it) }
            )
        }
    }

    data class ActiveProgram(
        val __typename: String,
        val program: Program?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // A null program is written as null instead of calling a marshaller.
            writer.writeObject(FIELDS[1], program?.marshaller())
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("program", "program", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = ActiveProgram(
                __typename = reader.readString(FIELDS[0])!!,
                program = reader.readObject<Program>(FIELDS[1]) { Program(it) }
            )
        }
    }

    /**
     * The program; its fields come in through the ProgramFragment spread.
     */
    data class Program(
        val __typename: String,
        val programFragment: ProgramFragment
    ) {
        /**
         * The fragment's fields are written into this same object next to __typename, not as a
         * nested object, matching how the spread appears in the response.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeFragment(programFragment.marshaller())
        }

        companion object {
            /**
             * The second entry is not a real field: it marks where readFragment reads
             * ProgramFragment from this same object.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * !! turns a missing fragment into an exception instead of a Program without its
             * fields.
             */
            operator fun invoke(reader: ResponseReader) = Program(
                __typename = reader.readString(FIELDS[0])!!,
                programFragment = reader.readFragment<ProgramFragment>(FIELDS[1]) { ProgramFragment(it) }!!
            )
        }
    }

    /**
     * QUERY_DOCUMENT is the minified query plus a space plus everything in ProgramQuery's document
     * from the text "fragment ProgramFragment" onward. That text must be present, or indexOf
     * returns -1 and substring throws when this companion initialises.
     */
    companion object {
        const val OPERATION_ID: String = "4307abe50a03f104e74662bf507c812ffb1fc24726bc89eafd54e21577acf653"

        /**
         * The ProgramFragment definitions are the ones ProgramQuery sends, taken from its
         * document so the two stay the same.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
            query ActiveProgramQuery {
              user: me {
                __typename
                activeProgram: videoWorkout {
                  __typename
                  program {
                    __typename
                    ...ProgramFragment
                  }
                }
              }
            }
            """.trimIndent()) + " " + ProgramQuery.QUERY_DOCUMENT.substring(ProgramQuery.QUERY_DOCUMENT.indexOf("fragment ProgramFragment"))

        /**
         * Name reported with the operation; it matches the query name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ActiveProgramQuery"
        }
    }
}
