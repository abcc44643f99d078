/*
 * Fetches the current user's passes with a GraphQL query, optionally filtered by a resource value,
 * and turns the JSON reply back into typed objects. The query class gives the Apollo runtime its
 * minified query text, operation name, variables and request body. Parsing goes through
 * SimpleOperationResponseParser, which calls responseFieldMapper and from there Data.read. Reading
 * walks down the nested types Data, Me, UserPass, Rule and Pass, and each type reads fields by
 * index from its own responseFields array. Each marshaller writes those fields back in the same
 * order. The only state is the optional resource input, which also decides equality and hashing.
 */
package app.diet.graphql

import app.exercise.CustomScalarType
import app.exercise.VisibilityMode
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * resource defaults to Input.absent(), so a query built with no argument puts no resource entry in
 * either the marshalled variables or the value map.
 */
class UserPassQuery(
    val resource: Input<VisibilityMode> = Input.absent()
) : Query<UserPassQuery.Data, UserPassQuery.Data, Operation.Variables> {
    /**
     * Both short forms send the full query document without the persisted-query flag, that is
     * autoPersistQueries false and withQueryDocument true.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<UserPassQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * Every other parse overload ends here, so all reply formats share one parser path.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UserPassQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<UserPassQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The ByteString is written into a fresh okio Buffer, which is a BufferedSource, so it goes
     * through the same parser as stream input.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UserPassQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)


    /**
     * Handed to the runtime unchanged as this operation's id; it is not computed from
     * QUERY_DOCUMENT here, so the two are kept side by side.
     */
    override fun operationId(): String = "258165e5f947f90c842864e2d1a35c9506a4a055ce73e17b3554c9993b4c5ef2"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Parsing starts here: the parser hands over a reader placed on the data object, and Data.read
     * builds the whole tree from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper<Data> { responseReader -> Data.read(responseReader) }

    /**
     * Data is both the raw type and the wrapped type, so no conversion happens.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the reply; me is nullable, so a null me from the server gives Data(null) rather than
     * an error.
     */
    data class Data(
        val me: Me?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(responseFields[0], me?.marshaller())
            }

        companion object {
            /**
             * Each read and marshaller below uses positions in its responseFields array, so
             * reordering entries means updating both methods.
             */
            val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                val me = reader.readObject<Me>(responseFields[0]) { readerR -> Me.read(readerR) }
                return Data(me)
            }
        }
    }

    data class Me(
        val __typename: String,
        val userPass: List<UserPass?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], __typename)
                // The lambda skips iteration when the list is null, and null elements are written
                // as null objects.
                writer.writeList(responseFields[1], userPass) { list, listItemWriter ->
                    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }

        companion object {
            /**
             * The argument map tells the runtime to fill userPass's resource argument from the
             * operation variable named resource rather than from a literal value.
             */
            val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "userPass",
                    "userPass",
                    mapOf(
                        Pair(
                            "resource",
                            mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "resource")
                            )
                        )
                    ),
                    true,
                    null
                )
            )

            fun read(reader: ResponseReader): Me {
                // __typename is declared non-null, so the !! throws if the server omits it.
                val __typename = reader.readString(responseFields[0])!!
                val userPass = reader.readList<UserPass>(responseFields[1]) { listReader ->
                    listReader.readObject { elementReader -> UserPass.read(elementReader) }
                }
                return Me(__typename, userPass)
            }
        }
    }

    data class UserPass(
        val __typename: String,
        val resource: VisibilityMode,
        val rules: List<Rule?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], __typename)
                // The enum goes out as its rawValue string, the same form that fromRawValue reads
                // back in.
                writer.writeString(responseFields[1], resource.rawValue)
                writer.writeList(responseFields[2], rules) { list, listItemWriter ->
                    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }

        companion object {
            val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("resource", "resource", null, false, null),
                ResponseField.forList("rules", "rules", null, true, null)
            )

            fun read(reader: ResponseReader): UserPass {
                val __typename = reader.readString(responseFields[0])!!
                // The value is read as a plain string first; the !! makes a missing value throw
                // before the VisibilityMode.fromRawValue mapping.
                val resourceStr: String = reader.readString(responseFields[1])!!
                val resource: VisibilityMode = VisibilityMode.fromRawValue(resourceStr)
                val rules = reader.readList<Rule>(responseFields[2]) { listReader ->
                    listReader.readObject { elementReader -> Rule.read(elementReader) }
                }
                return UserPass(__typename, resource, rules)
            }
        }
    }

    data class Rule(
        val __typename: String,
        val activeTo: DateWrapper?,
        val resources: List<VisibilityMode?>?,
        val pass: Pass
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], __typename)
                // activeTo is a custom DATE scalar, so the field is cast to CustomTypeField, which
                // lets the writer use the DateWrapper adapter from the ScalarTypeAdapters in use.
                writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, activeTo)
                // Each enum is written as its raw string, and a null element writes a null string.
                writer.writeList(responseFields[2], resources) { list, listItemWriter ->
                    list?.forEach { listItemWriter.writeString(it?.rawValue) }
                }
                writer.writeObject(responseFields[3], pass.marshaller())
            }

        companion object {
            val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("activeTo", "activeTo", null, true, CustomScalarType.DATE, null),
                ResponseField.forList("resources", "resources", null, true, null),
                ResponseField.forObject("pass", "pass", null, false, null)
            )

            fun read(reader: ResponseReader): Rule {
                val __typename = reader.readString(responseFields[0])!!
                // The read uses the same CustomTypeField cast as the marshaller; since the field
                // is nullable, a missing date simply gives null.
                val activeTo = reader.readCustomType<DateWrapper>(responseFields[1] as ResponseField.CustomTypeField)
                // Unlike UserPass.resource, each list element is a bare string mapped straight
                // through fromRawValue, with no nested object reader.
                val resources = reader.readList<VisibilityMode>(responseFields[2]) { listReader ->
                    VisibilityMode.fromRawValue(listReader.readString())
                }
                // pass is declared non-null, so a null or missing pass object makes the !! throw
                // and the whole Rule read fails.
                val pass = reader.readObject<Pass>(responseFields[3]) { readerR -> Pass.read(readerR) }!!
                return Rule(__typename, activeTo, resources, pass)
            }
        }
    }

    data class Pass(
        val __typename: String,
        val expiresAt: DateWrapper?,
        val type: String
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], __typename)
                // expiresAt uses the same DATE custom scalar as Rule.activeTo and goes through the
                // same adapter path.
                writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, expiresAt)
                writer.writeString(responseFields[2], type)
            }

        companion object {
            val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("expiresAt", "expiresAt", null, true, CustomScalarType.DATE, null),
                ResponseField.forString("type", "type", null, false, null)
            )

            fun read(reader: ResponseReader): Pass {
                val __typename = reader.readString(responseFields[0])!!
                val expiresAt = reader.readCustomType<DateWrapper>(responseFields[1] as ResponseField.CustomTypeField)
                // type is kept as a raw String, not mapped to an enum, so any server value is
                // accepted as it is.
                val type = reader.readString(responseFields[2])!!
                return Pass(__typename, expiresAt, type)
            }
        }
    }

    // The resource variable is only sent when it has been defined.
    @Transient
    private val variables = object : Operation.Variables() {
        // Input.defined tells absent apart from explicitly set; a defined resource that holds null
        // is written as a null string rather than omitted.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (resource.defined) {
                writer.writeString("resource", resource.value?.rawValue)
            }
        }

        // Mirrors the marshaller: an absent resource gives an empty map, while a defined one maps
        // the key to the VisibilityMode object itself rather than its raw string.
        override fun valueMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            if (resource.defined) {
                map["resource"] = resource.value
            }
            return map
        }
    }

    /**
     * Returns the same variables object on every call, created once for each query instance.
     */
    override fun variables(): Operation.Variables = variables

    override fun toString(): String = "UserPassQuery(resource=$resource)"

    /**
     * Equality depends only on resource, which matches toString and hashCode, so two queries built
     * with equal inputs compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPassQuery) return false
        if (resource != other.resource) return false
        return true
    }

    override fun hashCode(): Int = resource.hashCode()

    companion object {
        // Minified once, when the companion object is initialized; the dollar signs are escaped so
        // Kotlin keeps $resource as literal text instead of a string template.
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query UserPass(\$resource: ResourceEnum) {\n" +
                "  me {\n" +
                "    __typename\n" +
                "    userPass(resource: \$resource) {\n" +
                "      __typename\n" +
                "      resource\n" +
                "      rules {\n" +
                "        __typename\n" +
                "        activeTo\n" +
                "        resources\n" +
                "        pass {\n" +
                "          __typename\n" +
                "          expiresAt\n" +
                "          type\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        private val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the name declared after the query keyword in QUERY_DOCUMENT.
            override fun name(): String = "UserPass"
        }
    }
}
