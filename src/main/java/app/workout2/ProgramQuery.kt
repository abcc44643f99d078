/*
 * Defines an Apollo GraphQL query that fetches one video workout program's details for an integer
 * program id. Requests are built by handing the operation (its minified document, name and
 * variables) to OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser,
 * which uses responseFieldMapper to read Data, then VideoWorkout, then ProgramDetails, then
 * Fragments, and finally builds ProgramFragment from the same reader. Each nested type's
 * marshaller writes the same fields back out in the same shape. Two queries are equal when their
 * programId values match.
 */
package app.workout2

import app.fragments.ProgramFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * Loads the details of a video workout program by its id.
 */
class ProgramQuery(val programId: Int) : Query<ProgramQuery.Data, ProgramQuery.Data, Operation.Variables> {
    /**
     * The convenience overloads send the full query document (withQueryDocument true) and do not
     * use automatic persisted queries (autoPersistQueries false).
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<ProgramQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ProgramQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<ProgramQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The bytes are copied into a fresh okio Buffer, so every parse overload ends up in the
     * BufferedSource path above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ProgramQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    companion object{
        // The document is minified once, when the companion object is first used. The
        // ProgramFragment selection must match what ProgramFragment's reader expects, or parsed
        // fields will be missing.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
            query ProgramQuery(${'$'}programId: Int!) {
              videoWorkout {
                __typename
                programDetails(programId: ${'$'}programId) {
                  __typename
                  ...ProgramFragment
                }
              }
            }
            fragment ProgramFragment on Program {
              __typename
              id
              name
              description
              imageV2
              type
              difficulty
              tags {
                __typename
                ...TagFragment
              }
              instructors {
                __typename
                ...InstructorsFragment
              }
              filters {
                __typename
                ...FilterFragment
              }
              minDaysPerWeek
              maxDaysPerWeek
              lengthWeeks {
                __typename
                ...LengthWeeksFragment
              }
              averageDuration
              maxDurationSeconds
              restrictions
              equipment {
                __typename
                ...EquipmentFragment
              }
            }
            fragment TagFragment on ProgramTag {
              __typename
              name
              id
              identifier
              position
              icon
              backgroundColor
              options {
                __typename
                key
                value
              }
            }
            fragment InstructorsFragment on ProgramInstructor {
              __typename
              id
              name
              image
              position
            }
            fragment FilterFragment on ProgramFilter {
              __typename
              id
              name
              group
            }
            fragment LengthWeeksFragment on ProgramLength {
              __typename
              minProgramLengthWeeks
              maxProgramLengthWeeks
            }
            fragment EquipmentFragment on Equipment {
              __typename
              id
              name
              icon
              thumbnail
            }
            """.trimIndent())
        // The name returned here must match the operation name declared in QUERY_DOCUMENT.
        val OPERATION_NAME = object : OperationName {
            override fun name() = "ProgramQuery"
        }
    }
    /**
     * This is the root of the response; videoWorkout is null when the server returns null for that
     * field.
     */
    data class Data(
        val videoWorkout: VideoWorkout?
    ) : Operation.Data{
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], videoWorkout?.marshaller())
            }
        }
        companion object{
            /**
             * The arguments to forObject are the response name, the field name, no arguments,
             * optional true, and no conditions, which together allow a null object.
             */
            val FIELDS = arrayOf(
                ResponseField.forObject(
                    "videoWorkout",
                    "videoWorkout",
                    null, true, null
                )
            )
            /**
             * The nested reader lambda runs only when the object is present; otherwise
             * videoWorkout stays null.
             */
            fun read(reader: ResponseReader): Data {
                return Data(
                    videoWorkout = reader.readObject(FIELDS[0]) { reader -> VideoWorkout.read(reader) }
                )

            }
        }

    }
    data class VideoWorkout(
        val __typename: String,
        val programDetails: ProgramDetails?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // A null programDetails is written as a null object rather than being left out.
            writer.writeObject(FIELDS[1], programDetails?.marshaller())
        }

        companion object {
            /**
             * The programDetails argument map tells Apollo to fill the programId argument from the
             * operation variable named programId, which variablesValue supplies.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "programDetails",
                    "programDetails",
                    mapOf(
                        "programId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "programId",
                        ),
                    ),
                    true,
                    null
                )
            )

            /**
             * The double-bang assertion throws if __typename is missing, because the field is
             * declared non-optional.
             */
            fun read(reader: ResponseReader): VideoWorkout {
                return VideoWorkout(
                    __typename = reader.readString(FIELDS[0])!!,
                    programDetails = reader.readObject(FIELDS[1]) { reader -> ProgramDetails.read(reader) },
                )

            }
        }
    }

    data class ProgramDetails(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The fragment's fields are written into the same writer, so they sit flat beside
         * __typename instead of under a nested key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments.read consumes the same reader after __typename has been read, so the
             * fragment fields are read from the programDetails object itself.
             */
            fun read(reader: ResponseReader): ProgramDetails {
                return ProgramDetails(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.read(reader)
                )

            }
        }

        /**
         * This wraps the named fragments spread into programDetails; only ProgramFragment is
         * spread here.
         */
        data class Fragments(
            val programFragment: ProgramFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(programFragment.marshaller())
            }

            companion object {
                /**
                 * forFragment keyed on __typename lets the reader decide from the object's type
                 * name whether the fragment applies.
                 */
                val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The double-bang assertion throws if the fragment read returns null, for example
                 * when the type condition does not match Program.
                 */
                fun read(reader: ResponseReader): Fragments {
                    return Fragments(
                        programFragment = reader.readFragment(FIELDS[0]) { reader -> ProgramFragment(reader)}!!
                    )

                }
            }

        }
    }

    /**
     * A new mapper is created on each responseFieldMapper call; it has no state and simply
     * delegates to Data.read.
     */
    class ProgramQueryResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
    }

    /**
     * The field is marked Transient so it is skipped by Java serialization. It reads programId
     * each time it is called, so it always reflects this instance's id.
     */
    @Transient
    private val variablesValue = object : Operation.Variables(){
        // The id is written as a GraphQL Int under the same name the document declares,
        // $programId.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeInt("programId", programId)
            }
        }
        // This holds the same single variable as a map, for callers that need the values rather
        // than a writer.
        override fun valueMap(): Map<String, Any?> = buildMap {
            put("programId", programId)
        }
    }

    override fun operationId(): String {
        // A fixed identifier string is returned as the operation id; it must stay paired with
        // QUERY_DOCUMENT.
        return "2e1745f317659d4fef79a11dc90e5eb11787aa9ed5e756c39edbe1a0532bfc48"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Data is also this operation's wrapped type, so the result is passed through unchanged,
     * including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ProgramQueryResponseMapper()
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // All request-body overloads end here; the flags control whether the document text is
        // included and whether a persisted-query request is made.
        return OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument,scalarTypeAdapters)
    }
    override fun variables(): Operation.Variables = variablesValue

    /**
     * Only programId is compared, so two instances with the same id are interchangeable, for
     * example as cache or map keys.
     */
    override fun equals(other: Any?) : Boolean {
        if(this === other) return true
        if(other !is ProgramQuery) return false
        return programId == other.programId
    }

    override fun toString(): String = "ProgramQuery(programId=$programId)"
    /**
     * The hash comes from programId alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = programId.hashCode()
}
