/*
 * Defines a GraphQL query that fetches one price list by id and turns the JSON reply into typed
 * Kotlin objects through the Apollo runtime. A caller builds PricesQuery with an id, and the
 * runtime writes that id into the request body next to the minified query document. The reply
 * comes back through responseFieldMapper, which hands a ResponseReader to Data.map. That call
 * descends into PriceList, whose two inline fragments become AsPriceList or AsError depending on
 * __typename, and AsPriceList then builds its Field and Product lists, with each Product building
 * its ProductField list. Every nested class keeps a private RESPONSE_FIELDS array whose indexes
 * are shared by its map and its marshaller, so both must follow the same order, and marshaller
 * writes an object back out in the same shape that map reads.
 */
package app.pricing4

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.exercise.BackgroundStyle
import app.exercise.CustomScalarType
import app.exercise.OverlayStyle
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The only state is id. Equality, hashing and toString depend on id alone, so two queries built
 * with the same id compare equal.
 */
class PricesQuery(val id: String) : Query<PricesQuery.Data, PricesQuery.Data, Operation.Variables> {
    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT. The false and true
     * arguments compose the body with autoPersistQueries off and the query document included.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<PricesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * Every parse overload ends here, where SimpleOperationResponseParser is given this query
     * together with the adapters.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<PricesQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<PricesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The ByteString is written into a new okio Buffer so that it can go down the same
     * BufferedSource path as the other overloads.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<PricesQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // All composeRequestBody overloads end here, and the composer receives this query object
        // together with both flags and the adapters.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the data unchanged, because the first two type arguments of Query are both Data, so
     * no wrapping type is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = "7bc33315d83c0731b84fa66dc94e6fb3f5cad5c2b82afa4620f2e8586692d771"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(fieldWriter: InputFieldWriter) {
                // Writes the id as the ID custom scalar under the name "id". That name must match
                // the $id: ID! variable declared in QUERY_DOCUMENT, or the server will not bind
                // it.
                fieldWriter.writeCustom("id", CustomScalarType.ID, id)
            }
        }

        // Exposes the same single variable as a plain map, so PricesQuery("42") yields a map
        // holding "id" to "42".
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("id", id)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * This is the parsing entry point: the reader for the response's data object goes straight to
     * Data.map.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.map(responseReader) }

    /**
     * priceList is nullable because its response field is declared optional, so a reply whose
     * priceList is null maps to Data(null) and does not fail.
     */
    data class Data(val priceList: PriceList?) : Operation.Data {
        /**
         * Writes the priceList object, or null when it is absent, under the same response field
         * that map reads.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], priceList?.marshaller())
        }

        companion object {
            /**
             * The argument map tells the runtime that priceList's id argument comes from the query
             * variable named id rather than a literal, mirroring priceList(id: $id) in the
             * document.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("priceList", "priceList", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")), true, null))

            fun map(responseReader: ResponseReader) : Data {
                // The nested reader for the priceList object is passed to PriceList.map, which
                // does the per-field work.
                return Data(priceList = responseReader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
                    PriceList.map(reader)
                })
            }
        }
    }

    /**
     * Which fragment is filled follows __typename. A reply with __typename "Error" gives a null
     * asPriceList and a set asError, and a type matching neither condition leaves both null.
     */
    data class PriceList(
        val __typename: String,
        val asPriceList: AsPriceList?,
        val asError: AsError?
    ) {
        /**
         * Writes __typename first and then both fragments, passing null for the fragment that did
         * not match, so only the filled fragment carries data.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeFragment(asPriceList?.marshaller())
            writer.writeFragment(asError?.marshaller())
        }

        companion object {
            // The last two entries select the inline fragment matching the concrete result type.
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename",
                    listOf(
                    ResponseField.Condition.typeCondition(
                    arrayOf("PriceList")))),
                ResponseField.forFragment("__typename", "__typename",
                    listOf(
                    ResponseField.Condition.typeCondition(
                    arrayOf("Error")))) )

            /**
             * __typename is forced with !!, so a reply without it throws a NullPointerException
             * here. Each readFragment call runs its lambda against the type condition at index 1
             * or 2 of RESPONSE_FIELDS.
             */
            fun map(responseReader: ResponseReader) : PriceList {
                return PriceList(
                    __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
                    asPriceList = responseReader.readFragment(RESPONSE_FIELDS[1]) { reader ->
                        AsPriceList.map(reader)
                    },
                    asError = responseReader.readFragment(RESPONSE_FIELDS[2]) { reader ->
                        AsError.map(reader)
                    })
            }
        }
    }

    /**
     * The first five strings are required, and the remaining properties are nullable to match the
     * optional flags in RESPONSE_FIELDS. Both lists may themselves be null and may also hold null
     * items.
     */
    data class AsPriceList(
        val __typename: String,
        val templateId: String,
        val title: String,
        val subtitle: String,
        val backgroundImage: String,
        val discount: Int?,
        val relatedPriceListIdentifier: String?,
        val fallbackPricingAddress: String?,
        val internalAnalyticsInformation: String?,
        val internalAnalyticsPaywallName: String?,
        val additionalMktNote: String?,
        val pricePerDaysVisibility: Boolean?,
        val featuredProductStoreIdentifier: String?,
        val fields: List<Field?>?,
        val products: List<Product?>?
    ) {
        /**
         * Writes the properties in RESPONSE_FIELDS index order, so the write order matches the
         * read order in map.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            with (writer) {
                writeString(RESPONSE_FIELDS[0], __typename)
                writeString(RESPONSE_FIELDS[1], templateId)
                writeString(RESPONSE_FIELDS[2], title)
                writeString(RESPONSE_FIELDS[3], subtitle)
                writeString(RESPONSE_FIELDS[4], backgroundImage)
                writeInt(RESPONSE_FIELDS[5], discount)
                writeString(RESPONSE_FIELDS[6], relatedPriceListIdentifier)
                writeString(RESPONSE_FIELDS[7], fallbackPricingAddress)
                writeString(RESPONSE_FIELDS[8], internalAnalyticsInformation)
                writeString(RESPONSE_FIELDS[9], internalAnalyticsPaywallName)
                writeString(RESPONSE_FIELDS[10], additionalMktNote)
                writeBoolean(RESPONSE_FIELDS[11], pricePerDaysVisibility)
                writeString(RESPONSE_FIELDS[12], featuredProductStoreIdentifier)
                // A null list skips the forEach entirely. A null item writes a null object, so
                // positions are kept: [f1, null] writes f1's fields and then null.
                writeList(RESPONSE_FIELDS[13], fields) { list, listItemWriter ->
                    list?.forEach {
                        it?.let {
                            listItemWriter.writeObject(it.marshaller())
                        } ?: listItemWriter.writeObject(null)
                    }
                }
                // Products are written with the same null handling as fields, each non-null item
                // through its own marshaller.
                writeList(RESPONSE_FIELDS[14], products) { list, listItemWriter ->
                    list?.forEach {
                        it?.let {
                            listItemWriter.writeObject(it.marshaller())
                        } ?: listItemWriter.writeObject(null)
                    }
                }
            }
        }
        companion object {
            /**
             * The index layout is 0 to 4 for the required strings, 5 for the Int discount, 11 for
             * the Boolean and 13 and 14 for the lists. From index 5 on, every entry is optional.
             * Reordering any entry breaks both map and marshaller.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("templateId", "templateId", null, false, null), ResponseField.forString("title", "title", null, false, null), ResponseField.forString("subtitle", "subtitle", null, false, null), ResponseField.forString("backgroundImage", "backgroundImage", null, false, null), ResponseField.forInt("discount", "discount", null, true, null), ResponseField.forString("relatedPriceListIdentifier", "relatedPriceListIdentifier", null, true, null), ResponseField.forString("fallbackPricingAddress", "fallbackPricingAddress", null, true, null), ResponseField.forString("internalAnalyticsInformation", "internalAnalyticsInformation", null, true, null), ResponseField.forString("internalAnalyticsPaywallName", "internalAnalyticsPaywallName", null, true, null), ResponseField.forString("additionalMktNote", "additionalMktNote", null, true, null), ResponseField.forBoolean("pricePerDaysVisibility", "pricePerDaysVisibility", null, true, null), ResponseField.forString("featuredProductStoreIdentifier", "featuredProductStoreIdentifier", null, true, null), ResponseField.forList("fields", "fields", null, true, null), ResponseField.forList("products", "products", null, true, null) )

            /**
             * The first five reads use !!, so a missing value such as a null templateId throws and
             * fails the whole parse. Optional fields simply stay null, and each list item is
             * parsed by Field.map or Product.map.
             */
            fun map(responseReader: ResponseReader) : AsPriceList {
                return AsPriceList(
                    __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
                    templateId = responseReader.readString(RESPONSE_FIELDS[1])!!,
                    title = responseReader.readString(RESPONSE_FIELDS[2])!!,
                    subtitle = responseReader.readString(RESPONSE_FIELDS[3])!!,
                    backgroundImage = responseReader.readString(RESPONSE_FIELDS[4])!!,
                    discount = responseReader.readInt(RESPONSE_FIELDS[5]),
                    relatedPriceListIdentifier = responseReader.readString(RESPONSE_FIELDS[6]),
                    fallbackPricingAddress = responseReader.readString(RESPONSE_FIELDS[7]),
                    internalAnalyticsInformation = responseReader.readString(RESPONSE_FIELDS[8]),
                    internalAnalyticsPaywallName = responseReader.readString(RESPONSE_FIELDS[9]),
                    additionalMktNote = responseReader.readString(RESPONSE_FIELDS[10]),
                    pricePerDaysVisibility = responseReader.readBoolean(RESPONSE_FIELDS[11]),
                    featuredProductStoreIdentifier = responseReader.readString(RESPONSE_FIELDS[12]),
                    fields = responseReader.readList(RESPONSE_FIELDS[13]) { listItemReader ->
                        listItemReader.readObject { reader ->
                            Field.map(reader)
                        }
                    },
                    products = responseReader.readList(RESPONSE_FIELDS[14]) { listItemReader ->
                        listItemReader.readObject { reader ->
                            Product.map(reader)
                        }
                    })
            }
        }
    }

    /**
     * type holds a BackgroundStyle converted from the raw string in the reply, and value is the
     * only optional property.
     */
    data class Field(
        val __typename: String,
        val name: String,
        val value: String?,
        val type: BackgroundStyle
    ) {
        /**
         * type is written back as its rawValue string, so the text read in map round-trips out
         * unchanged.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            with (writer) { writeString(RESPONSE_FIELDS[0], __typename)
                writeString(RESPONSE_FIELDS[1], name)
                writeString(RESPONSE_FIELDS[2], value)
                writeString(RESPONSE_FIELDS[3], type.rawValue)
            }
        }
        companion object {
            /**
             * type is declared with forEnum but is read and written as a plain string, and
             * conversion to BackgroundStyle happens in map. Here value comes before type,
             * following the order of the selection in the document.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
                null),
                ResponseField.forString("name", "name", null, false,
                    null),
                ResponseField.forString("value", "value", null, true,
                    null),
                ResponseField.forEnum("type", "type", null, false, null) )

            /**
             * name and the raw type string are forced non-null, so a missing value in either
             * throws a NullPointerException. value may be null.
             */
            fun map(responseReader: ResponseReader): Field {
                return Field(
                    __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
                    name = responseReader.readString(RESPONSE_FIELDS[1])!!,
                    value = responseReader.readString(RESPONSE_FIELDS[2]),
                    type = BackgroundStyle.fromRawValue(responseReader.readString(RESPONSE_FIELDS[3])!!)
                )
            }
        }
    }

    /**
     * storeIdentifier is required, while productFields may be null as a whole or contain null
     * entries.
     */
    data class Product(
        val __typename: String,
        val storeIdentifier: String,
        val productFields: List<ProductField?>?
    ) {
        /**
         * Writes __typename, then storeIdentifier, then the list in index order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], storeIdentifier)
            // A null productFields list writes nothing for its items, and each null item is
            // written as a null object so that list positions stay aligned.
            writer.writeList(RESPONSE_FIELDS[2], productFields) { list, listItemWriter ->
                list?.forEach {
                    it?.let {
                        listItemWriter.writeObject(it.marshaller())
                    } ?: listItemWriter.writeObject(null)
                }
            }
        }
        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("storeIdentifier", "storeIdentifier", null, false, null),
                ResponseField.forList("productFields", "productFields", null, true, null) )

            /**
             * Forces __typename and storeIdentifier non-null, and builds each list item through
             * ProductField.map.
             */
            fun map(responseReader: ResponseReader): Product {
                return Product(__typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
                    storeIdentifier = responseReader.readString(RESPONSE_FIELDS[1])!!,
                    productFields = responseReader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readObject { reader ->
                            ProductField.map(reader)
                        }
                    })
            }
        }
    }

    /**
     * Unlike Field, type sits at index 2 before value at index 3, matching the order in the
     * productFields selection. The two classes therefore cannot share an index layout.
     */
    data class ProductField(
        val __typename: String,
        val name: String,
        val type: OverlayStyle,
        val value: String?
    ) {
        /**
         * type goes back out as its OverlayStyle rawValue string at index 2, with the nullable
         * value last.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            with (writer) {
                writeString(RESPONSE_FIELDS[0], __typename)
                writeString(RESPONSE_FIELDS[1], name)
                writeString(RESPONSE_FIELDS[2], type.rawValue)
                writeString(RESPONSE_FIELDS[3], value) } }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forString("value", "value", null, true, null) )

            /**
             * The raw type string is forced non-null before OverlayStyle.fromRawValue converts it,
             * and value stays nullable.
             */
            fun map(responseReader: ResponseReader): ProductField {
                return ProductField(__typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
                    name = responseReader.readString(RESPONSE_FIELDS[1])!!,
                    type = OverlayStyle.fromRawValue(responseReader.readString(RESPONSE_FIELDS[2])!!),
                    value = responseReader.readString(RESPONSE_FIELDS[3]))
            }
        }
    }

    /**
     * Filled only when the fragment condition on "Error" matches. name is required and description
     * is optional.
     */
    data class AsError(
        val __typename: String,
        val name: String,
        val description: String?
    ) {
        /**
         * Writes the three fields in the same index order that map reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            with (writer) {
                writeString(RESPONSE_FIELDS[0], __typename)
                writeString(RESPONSE_FIELDS[1], name)
                writeString(RESPONSE_FIELDS[2], description)
            }
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("description", "description", null, true, null))

            /**
             * A missing name throws a NullPointerException through !!, while a missing description
             * yields null.
             */
            fun map(responseReader: ResponseReader): AsError {
                return AsError(__typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
                    name = responseReader.readString(RESPONSE_FIELDS[1])!!,
                    description = responseReader.readString(RESPONSE_FIELDS[2]))
            }
        }
    }

    companion object {
        /**
         * Built once when the companion loads. ${'$'} inserts a literal dollar sign, because a
         * bare $ would start a Kotlin string template, and trimMargin strips the | prefixes before
         * the text is minified. The selections must stay in step with every RESPONSE_FIELDS array
         * above.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
                |query GetPrices(${'$'}id: ID!) {
                |  priceList(id: ${'$'}id) {
                |    __typename
                |    ... on PriceList {
                |      templateId
                |      title
                |      subtitle
                |      backgroundImage
                |      discount
                |      relatedPriceListIdentifier
                |      fallbackPricingAddress
                |      internalAnalyticsInformation
                |      internalAnalyticsPaywallName
                |      additionalMktNote
                |      pricePerDaysVisibility
                |      featuredProductStoreIdentifier
                |      fields {
                |        __typename
                |        name
                |        value
                |        type
                |      }
                |      products {
                |        __typename
                |        storeIdentifier
                |        productFields {
                |          __typename
                |          name
                |          type
                |          value
                |        }
                |      }
                |    }
                |    ... on Error {
                |      name
                |      description
                |    }
                |  }
                |}
            """.trimMargin())

        /**
         * "GetPrices" matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetPrices"
        }
    }

    /**
     * Shows only the id, because that is the query's sole state.
     */
    override fun toString(): String = "GetPricesQuery(id=$id)"

    /**
     * Identity is checked first as a shortcut. After that, only id is compared, which keeps equals
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PricesQuery) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Hashes id alone, so queries that are equal always share a hash.
     */
    override fun hashCode(): Int = id.hashCode()
}
