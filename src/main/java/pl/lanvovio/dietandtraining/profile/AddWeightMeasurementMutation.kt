/*
 * Describes a GraphQL mutation that saves the current user's weight for a date and reads back only
 * type names. The constructor values become request variables through the variables marshaller,
 * and OperationRequestBodyComposer writes them into the request body. A response is parsed by
 * SimpleOperationResponseParser, which calls responseFieldMapper and walks Data, then Me, then
 * MeasurementGroupSave through each companion's fields array. Each level's marshaller writes the
 * same shape back out, indexing the same arrays, so field order has to stay in step between parse
 * and marshal.
 */
package pl.lanvovio.dietandtraining.profile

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
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import app.exercise.CustomScalarType
import okio.Buffer

data class AddWeightMeasurementMutation(
    val date: DateWrapper,
    val unit: UserMeasurementWeightUnitType,
    val weight: Double,
) : Mutation<AddWeightMeasurementMutation.Data, AddWeightMeasurementMutation.Data, Operation.Variables> {

    companion object {
        /**
         * Returned by operationId(); Apollo's composer puts it into the body as the persisted
         * query identifier when autoPersistQueries is true.
         */
        const val OPERATION_ID: String = "5709d9cde3881498a5aa31bfb2e7b01a0ce2233e78bcebdeb6e2bf271618e710"

        /**
         * Built once in the companion, so every instance shares one minified copy; ${'$'} yields a
         * literal dollar sign because a bare $ would start a Kotlin string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation addWeightMeasurement(${'$'}date: Date!, ${'$'}unit: UserMeasurementWeightUnitType!, ${'$'}weight: UserMeasurementWeightValueType!) {\n" +
                    "  me {\n" +
                    "    __typename\n" +
                    "    measurementGroupSave(request: {date: ${'$'}date, weight: {unit: ${'$'}unit, " +
                    "value: ${'$'}weight}}) {\n" +
                    "      __typename\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "addWeightMeasurement"
        }
    }

    @Transient
    private val variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                // date and weight are converted by whatever adapters the ScalarTypeAdapters in use
                // holds for these custom scalar types, while unit goes out as its rawValue string,
                // the enum's GraphQL name.
                writer.writeCustom("date", CustomScalarType.DATE, date)
                writer.writeString("unit", unit.rawValue)
                writer.writeCustom("weight", CustomScalarType.USERMEASUREMENTWEIGHTVALUETYPE, weight)
            }
        }

        // Unlike the marshaller, this map holds the raw Kotlin values (the enum object itself, not
        // rawValue), and a new map is built on each call.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
            it["date"] = date
            it["unit"] = unit
            it["weight"] = weight
        }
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

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.parse(responseReader)
            }
        }
    }

    /**
     * The Mutation type parameters make Data both the operation data and the wrapped result, so
     * nothing needs converting.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // With autoPersistQueries false and withQueryDocument true, the body carries the full
        // query text rather than relying on the persisted identifier.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The other parse overloads all end here: a ByteString is first written into a Buffer, and
     * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Buffer().write returns the Buffer itself, so the copied bytes can be handed straight on
        // as a BufferedSource.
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

    data class Data(val me: Me?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Index 0 must match the "me" entry in fields; when me is null, a null object
                    // is written.
                    writer.writeObject(fields[0], me?.toMarshaller())
                }
            }
        }

        companion object {
            /**
             * Arguments are response name, field name, no arguments, optional true and no
             * conditions, so a missing "me" parses to null.
             */
            val fields = arrayOf(ResponseField.forObject("me", "me", null, true, null))

            /**
             * readObject calls the lambda only for a present object, so Me.parse never sees a null
             * reader.
             */
            fun parse(reader: ResponseReader): Data {
                return Data(
                    me = reader.readObject(fields[0]) { responseReader -> Me.parse(responseReader) }
                )
            }
        }
    }

    data class Me(
        val __typename: String,
        val measurementGroupSave: MeasurementGroupSave?
    ) {
        fun toMarshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeObject(
                        fields[1],
                        measurementGroupSave?.toMarshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * Position matters: toMarshaller and parse read fields[0] and fields[1], so reordering
             * entries would pair values with the wrong fields.
             */
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                // The request argument is bound to the date, unit and weight variables of the mutation.
                ResponseField.forObject(
                    "measurementGroupSave",
                    "measurementGroupSave",
                    mapOf(
                        "request" to mapOf(
                            "date" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "date"
                            ),
                            "weight" to mapOf(
                                "unit" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "unit"
                                ),
                                "value" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "weight"
                                )
                            )
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * __typename is declared non-optional, and the !! makes a missing value throw
             * NullPointerException instead of producing a Me.
             */
            fun parse(reader: ResponseReader): Me {
                return Me(
                    __typename = reader.readString(fields[0])!!,
                    measurementGroupSave = reader.readObject(fields[1]) { responseReader ->
                        MeasurementGroupSave.parse(responseReader)
                    }
                )
            }
        }
    }

    /**
     * The default type name applies only when this class is constructed directly; parse always
     * passes the server's value.
     */
    data class MeasurementGroupSave(
        val __typename: String = "UserMeasurementGroupSaveType"
    ) {
        fun toMarshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                }
            }
        }

        companion object {
            val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * A response holding only __typename is enough to build this object, because no other
             * fields of the saved group are requested.
             */
            fun parse(reader: ResponseReader): MeasurementGroupSave {
                return MeasurementGroupSave(
                    __typename = reader.readString(fields[0])!!
                )
            }
        }
    }
}
