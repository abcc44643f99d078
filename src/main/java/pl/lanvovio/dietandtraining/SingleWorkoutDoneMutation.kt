/*
 * Marks one video workout as done through a GraphQL mutation, and reads the server's reply as
 * either a success code or validation errors, using the Apollo Android runtime. The constructor
 * values reach the request through the `variables` object, whose marshaller writes them under the
 * same names that `QUERY_DOCUMENT` declares. The `composeRequestBody` overloads all hand the whole
 * operation to `OperationRequestBodyComposer`. The `parse` overloads all end in
 * `SimpleOperationResponseParser`, which reads the reply through `responseFieldMapper` down the
 * chain Data, VideoWorkout, VideoWorkoutMarkDoneById, then one of the fragment classes. Each
 * nested class keeps a `fields` array, and its marshaller and `map` read that array by index, so
 * the indexes and the order of fields in the document must stay in step.
 */
package pl.lanvovio.dietandtraining

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.BufferedSource
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import app.exercise.CustomScalarType
import okio.Buffer

/**
 * `skippedExerciseIds` defaults to `Input.absent()`, so the variable is left out of the request
 * entirely. That differs from a defined Input holding null, which sends an explicit null.
 */
data class SingleWorkoutDoneMutation(
    val woroutId: Int,
    val doneAt: DateWrapper,
    val skippedExerciseIds: Input<List<String>> = Input.absent(),
) : Mutation<SingleWorkoutDoneMutation.Data, SingleWorkoutDoneMutation.Data, Operation.Variables> {
    @Transient
    private val variables = /* Anonymous class */ object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The key must match the `$woroutId` variable in `QUERY_DOCUMENT` and the
                    // `variableName` in `VideoWorkout.fields`. Renaming any one of these three
                    // without the others breaks the argument binding.
                    writer.writeInt("woroutId", woroutId)
                    // The DateWrapper is converted by the adapter registered for
                    // `CustomScalarType.DATETIME` in the ScalarTypeAdapters given at compose time.
                    writer.writeCustom("doneAt", CustomScalarType.DATETIME, doneAt)
                    // There are three cases. If absent, the key is not written. If defined with a
                    // null value, `writeList` gets null and an explicit null is sent. If defined
                    // with a list, each id is written in order, so listOf("4", "9") becomes
                    // ["4","9"].
                    if (skippedExerciseIds.defined) {
                        val skippedIds = skippedExerciseIds.value
                        writer.writeList("skippedExerciseIds", if (skippedIds != null) object :
                            InputFieldWriter.ListWriter {
                            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                for (`$item` in skippedIds) {
                                    listItemWriter.writeString(`$item`)
                                }
                            }
                        } else null)
                    }
                }
            }
        }

        // Mirrors the marshaller with the same keys and the same rule for `skippedExerciseIds`.
        // The LinkedHashMap keeps the insertion order woroutId, doneAt, skippedExerciseIds, and
        // `doneAt` is stored as the raw DateWrapper, not converted.
        override fun valueMap(): Map<String, Any?> {
            val valueMap: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
            valueMap["woroutId"] = woroutId
            valueMap["doneAt"] = doneAt
            if (skippedExerciseIds.defined) {
                valueMap["skippedExerciseIds"] = skippedExerciseIds.value
            }
            return valueMap
        }
    }

    /**
     * The two `false, true` overloads turn off automatic persisted queries and always include the
     * full query text. Only the three-argument overload lets callers choose these flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Any IOException from reading the source propagates to the caller. The parser builds Data
     * through `responseFieldMapper`.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
        )
    }

    /**
     * `Buffer().write` returns the same Buffer, which is a BufferedSource, so this funnels into
     * the overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is used both as the response data type and as the wrapped type, so no conversion is
     * needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Each call creates a new mapper that only delegates to `Data.map`.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return /* Anonymous class */ object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.map(responseReader)
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * `videoWorkout` is nullable, matching the optional flag (true) on `fields[0]`.
     */
    data class Data(
        val videoWorkout: VideoWorkout?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(
                        fields[0],
                        if (videoWorkout != null) videoWorkout.marshaller() else null
                    )
                }
            }
        }

        companion object {
            /**
             * The forObject arguments are response name, field name, arguments, optional flag and
             * conditions, and the order of entries is the order the marshaller and `map` use.
             */
            val fields = arrayOf<ResponseField>(
                ResponseField.forObject(
                    "videoWorkout",
                    "videoWorkout",
                    null,
                    true,
                    null
                )
            )

            fun map(reader: ResponseReader): Data {
                // When the field is null in the reply, `readObject` returns null without calling
                // the lambda, which gives Data(null).
                return Data(reader.readObject<VideoWorkout>(fields[0]) { reader -> VideoWorkout.map(reader) })
            }
        }
    }

    /**
     * `__typename` is required here, unlike the nullable nested mutation result.
     */
    data class VideoWorkout(
            val __typename: String,
            val videoWorkoutMarkDoneById: VideoWorkoutMarkDoneById?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeObject(
                        fields[1],
                        if (videoWorkoutMarkDoneById != null) videoWorkoutMarkDoneById.marshaller() else null
                    )
                }
            }
        }

        companion object {
            /**
             * `kind` "Variable" makes Apollo take each argument from the operation variables by
             * `variableName`. Note that the `workoutId` argument reads the variable named
             * `woroutId`.
             */
            val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "videoWorkoutMarkDoneById",
                    "videoWorkoutMarkDoneById",
                    mapOf(
                        "workoutId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "woroutId"
                        ),
                        "doneAt" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "doneAt"
                        ),
                        "skippedExerciseIds" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "skippedExerciseIds"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * `__typename` is declared non-optional, so `!!` throws a NullPointerException if the
             * reply lacks it. The nested object may be null.
             */
            fun map(reader: ResponseReader): VideoWorkout {
                return VideoWorkout(
                        reader.readString(fields[0])!!,
                        reader.readObject<VideoWorkoutMarkDoneById>(fields[1]) { reader -> VideoWorkoutMarkDoneById.map(
                            reader
                        )}
                )
            }
        }
    }

    /**
     * The result takes one of several shapes. `__typename` decides which `as` property is filled:
     * BasicMutationSuccess fills `asBasicMutationSuccess`, ValidationException fills
     * `asValidationException`, and a type matching neither leaves both null.
     */
    data class VideoWorkoutMarkDoneById(
            val __typename: String,
            val asBasicMutationSuccess: AsBasicMutationSuccess?,
            val asValidationException: AsValidationException?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    // A null fragment marshaller writes nothing, so only the present shape is
                    // written back out.
                    writer.writeFragment(asBasicMutationSuccess?.marshaller())
                    writer.writeFragment(asValidationException?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Both fragment entries reuse the `__typename` names. They are told apart only by
             * their type conditions, which `readFragment` checks against the reply's `__typename`.
             */
            val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(
                            arrayOf(
                                "BasicMutationSuccess"
                            )
                        )
                    )
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(
                            arrayOf(
                                "ValidationException"
                            )
                        )
                    )
                )
            )

             fun map(reader: ResponseReader): VideoWorkoutMarkDoneById {
                return VideoWorkoutMarkDoneById(
                        reader.readString(fields[0])!!,
                        reader.readFragment<AsBasicMutationSuccess>(
                            fields[1]
                        ) { reader -> AsBasicMutationSuccess.map(
                                reader
                            )},
                        reader.readFragment<AsValidationException>(
                            fields[2]
                        ) { reader -> AsValidationException.map(
                                reader
                            )}
                )
            }
        }
    }

    /**
     * `code` is the only payload and may be null.
     */
    data class AsBasicMutationSuccess(
            val __typename: String,
            val code: Int?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeInt(fields[1], code)
                }
            }
        }

        companion object {
            val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt("code", "code", null, true, null)
            )

            fun map(reader: ResponseReader): AsBasicMutationSuccess {
                return AsBasicMutationSuccess(
                        reader.readString(fields[0])!!,
                        reader.readInt(fields[1])
                )
            }
        }
    }

    /**
     * `messages` and `details` may each be null as a whole, and may also contain null entries.
     */
    data class AsValidationException(
            val __typename: String,
            val code: Int?,
            val messages: List<String?>?,
            val details: List<Detail?>?) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeInt(fields[1], code)
                    // The `list?.` guard turns a null list into no item writes. Each null string
                    // item is passed on as null.
                    writer.writeList(fields[2], messages) { list, listItemWriter ->
                        list?.forEach { item ->
                            listItemWriter.writeString(item)
                        }
                    }
                    // A null Detail entry is written as a null object instead of being skipped,
                    // which keeps list positions intact.
                    writer.writeList(fields[3], details) { list, listItemWriter ->
                        list?.forEach { item ->
                            listItemWriter.writeObject(item?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
             val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt("code", "code", null, true, null),
                ResponseField.forList("messages", "messages", null, true, null),
                ResponseField.forList("details", "details", null, true, null)
            )

             /**
              * `readList` calls the lambda once per element. For `details`, each element is read
              * as an object and mapped by `Detail.map`.
              */
             fun map(reader: ResponseReader): AsValidationException {
                return AsValidationException(
                        reader.readString(fields[0])!!,
                        reader.readInt(fields[1]),
                        reader.readList(fields[2]) { it.readString() },
                        reader.readList(
                            fields[3]
                        ) { reader -> reader.readObject { reader -> Detail.map(
                                    reader
                                )}
                        }
                )
            }
        }
    }

    /**
     * Each entry carries validation messages for one named input field, and `fieldName` may be
     * null.
     */
    data class Detail(
            val __typename: String,
            val fieldName: String?,
            val messages: List<String?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeString(fields[1], fieldName)
                    writer.writeList(fields[2], messages) { list, listItemWriter ->
                        list?.forEach { item ->
                            listItemWriter.writeString(item)
                        }
                    }
                }
            }
        }

        companion object {
           val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("fieldName", "fieldName", null, true, null),
                ResponseField.forList("messages", "messages", null, true, null)
            )

             /**
              * Only `__typename` is forced non-null. `fieldName` and `messages` pass through as
              * read.
              */
             fun map(reader: ResponseReader): Detail {
                return Detail(
                        reader.readString(fields[0])!!,
                        reader.readString(fields[1]),
                        reader.readList(fields[2]) { read -> read.readString() }
                )
            }
        }
    }



    companion object {
        /**
         * Returned by `operationId()`. Apollo uses it to identify the document when automatic
         * persisted queries are on, so it has to correspond to QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String = "e47a2378524de3ac0864a6a75ab7b4d797e3686b94708fed9aed3753c3c68392"
        /**
         * Minified before use, and returned by `queryDocument()`. `[String!]` allows the list
         * itself to be omitted or null but not null items. The fragment and field order here
         * matches the `fields` arrays above.
         */
        private val QUERY_DOCUMENT =
            QueryDocumentMinifier.minify("mutation SingleWorkoutDoneMutation(\$woroutId: Int!, \$doneAt: DateTime!, \$skippedExerciseIds: [String!]) {\n" +
                    "  videoWorkout {\n" +
                    "    __typename\n" +
                    "    videoWorkoutMarkDoneById(workoutId: \$woroutId, doneAt: \$doneAt, skippedExerciseIds: \$skippedExerciseIds) {\n" +
                    "      __typename\n" +
                    "      ... on BasicMutationSuccess {\n" +
                    "        code\n" +
                    "      }\n" +
                    "      ... on ValidationException {\n" +
                    "        code\n" +
                    "        messages\n" +
                    "        details {\n" +
                    "          __typename\n" +
                    "          fieldName\n" +
                    "          messages\n" +
                    "        }\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}")
        /**
         * Its `name()` returns the operation name that `name()` reports for this mutation. It must
         * match the name after `mutation` in `QUERY_DOCUMENT`.
         */
        private val OPERATION_NAME: OperationName = object :
            OperationName {
            override fun name(): String {
                return "SingleWorkoutDoneMutation"
            }
        }

    }
}
