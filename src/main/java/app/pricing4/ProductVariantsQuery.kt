/*
 * Defines a GraphQL query that asks the server's sale for two lists of product variants and turns
 * the JSON reply into typed objects. The first list is filtered by tag, the second by exitTag, and
 * both use the same promo code. Requests go through variables(), which supplies only the defined
 * inputs, and composeRequestBody, which adds QUERY_DOCUMENT and the operation name. Replies go
 * from parse to SimpleOperationResponseParser, which uses responseFieldMapper to read Data, then
 * Sale, then Tag or ExitTag, then Fragments and finally BillingTypes, each by its own FIELDS
 * array. The marshaller methods walk the same tree to write data back out.
 */
package app.pricing4

import app.fragments.BillingTypes
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
 * Each argument defaults to Input.absent(), which leaves that variable out of the request
 * entirely. An Input that is defined but holds null is still written, as an explicit null, because
 * the variable writers check only `defined`.
 */
class ProductVariantsQuery(
    val promoCode: Input<String?> = Input.absent(),
    val tag: Input<String?> = Input.absent(),
    val exitTag: Input<String?> = Input.absent()
) : Query<ProductVariantsQuery.Data, ProductVariantsQuery.Data, Operation.Variables> {
    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the request carries the full
     * QUERY_DOCUMENT text.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    /**
     * Every parse overload ends at the one on the next line, using ScalarTypeAdapters.DEFAULT when
     * the caller gives no adapters.
     */
    override fun parse(source: BufferedSource): Response<ProductVariantsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ProductVariantsQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<ProductVariantsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The ByteString is written into a fresh okio Buffer because the parser reads only from a
     * BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ProductVariantsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    companion object {
        // The query text with the ProductVariant fragment appended, after minify has squeezed out
        // its whitespace. Both aliases call the same productVariants field with different tag
        // arguments, and GraphQL allows that only under distinct response names. Any field added
        // or removed here must also change the matching FIELDS arrays or BillingTypes, because the
        // readers look up values by response name.
        val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
                "query ProductVariantsQuery(\$promoCode: String, \$tag: String, \$exitTag: String) {\n" +
                "  sale {\n" +
                "    __typename\n" +
                "    tags: productVariants(promoCode: \$promoCode, tag: \$tag) {\n" +
                "      __typename\n" +
                "      ...ProductVariant\n" +
                "    }\n" +
                "    exitTags: productVariants(promoCode: \$promoCode, tag: \$exitTag) {\n" +
                "      __typename\n" +
                "      ...ProductVariant\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment ProductVariant on SaleProductVariant {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  variantName\n" +
                "  purchaseId\n" +
                "  shortPromo\n" +
                "  saleProduct {\n" +
                "    __typename\n" +
                "    type\n" +
                "    productCardTitle\n" +
                "    lengthLabel\n" +
                "    duration\n" +
                "    trialDuration\n" +
                "    isBestseller\n" +
                "    isSubscription\n" +
                "    shortDescription\n" +
                "    longDescription\n" +
                "    category {\n" +
                "      __typename\n" +
                "      name\n" +
                "    }\n" +
                "    price {\n" +
                "      __typename\n" +
                "      regular {\n" +
                "        __typename\n" +
                "        amount\n" +
                "        currency\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
           )

        // One shared instance; its name matches the operation name written in QUERY_DOCUMENT.
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): kotlin.String = "ProductVariantsQuery"
        }
    }
    /**
     * OperationRequestBodyComposer builds the body from this operation, including its variables()
     * and queryDocument(), under the two flags given.
     */
    override fun composeRequestBody(
        autoPersistQueries: kotlin.Boolean,
        withQueryDocument: kotlin.Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
                this, autoPersistQueries,
                withQueryDocument, scalarTypeAdapters
            )

    /**
     * Returned as a fixed literal; it is not recomputed when QUERY_DOCUMENT changes.
     */
    override fun operationId(): kotlin.String =
            "624d065baaaeb62ca7c2a8befa82e5fa67d29eaf07ec88d599e94eb7853da1bd"

    /**
     * The response parser calls this to build Data from the reply's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        ProductVariantsQuery.Data.invoke(responseReader)
    }

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes only the defined inputs. For example, with promoCode =
        // Input.fromNullable("SPRING") and the other two absent, only "promoCode" appears in the
        // request's variables.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            if (promoCode.defined) {
                writer.writeString("promoCode", promoCode.value)
            }
            if (tag.defined) {
                writer.writeString("tag", tag.value)
            }
            if (exitTag.defined) {
                writer.writeString("exitTag", exitTag.value)
            }
        }

        // Mirrors the marshaller key for key, so the two must stay in step. For the same example
        // as above, it returns {promoCode=SPRING}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<kotlin.String, Any?>()
            if (promoCode.defined) {
                result["promoCode"] = promoCode.value
            }
            if (tag.defined) {
                result["tag"] = tag.value
            }
            if (exitTag.defined) {
                result["exitTag"] = exitTag.value
            }
            return result
        }
    }

    /**
     * Data serves as both the wire type and the result type, so it is handed back unchanged.
     */
    override fun wrapData(data: ProductVariantsQuery.Data?):
            ProductVariantsQuery.Data? = data

    override fun name(): OperationName = ProductVariantsQuery.OPERATION_NAME

    override fun queryDocument(): kotlin.String = ProductVariantsQuery.QUERY_DOCUMENT

    /**
     * Two queries are equal when all three Inputs are equal, so the same arguments give equal
     * queries and equal hash codes.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        return this === other || other is ProductVariantsQuery && promoCode ==
            other.promoCode && tag == other.tag && exitTag == other.exitTag
    }

    override fun hashCode(): kotlin.Int {
        return ((promoCode.hashCode() * 31 + tag.hashCode()) * 31 + exitTag.hashCode())
    }

    override fun toString(): kotlin.String {
        return "ProductVariantsQuery(promoCode=$promoCode, tag=$tag, exitTag=$exitTag)"
    }

    /**
     * sale is nullable because its field is declared optional; a null here means the server sent
     * null or no sale.
     */
    class Data(
        val sale: Sale?
    ) : Operation.Data {
        /**
         * A null sale makes the writer get null in place of a marshaller, so the field is written
         * as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(ProductVariantsQuery.Data.FIELDS[0], sale?.marshaller())
        }

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            return this === other || other is Data && sale == other.sale
        }

        override fun hashCode(): kotlin.Int {
            return (sale?.hashCode() ?: 0)
        }

        override fun toString(): kotlin.String {
            return "Data(sale=$sale)"
        }

        companion object {
            /**
             * The order is a contract: invoke and marshaller both pick fields by index.
             */
            @kotlin.Suppress("USELESS_CAST")
            val FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forObject(
                        responseName="sale",
                        fieldName="sale",
                        arguments=null,
                        optional=true,
                        conditions=null
                   )
              )

            @kotlin.Suppress("UNUSED_EXPRESSION")
            operator fun invoke(reader: ResponseReader): ProductVariantsQuery.Data {
                return ProductVariantsQuery.Data(sale = reader.readObject<Sale>(
                      ProductVariantsQuery.Data.FIELDS[0]) { reader ->
                      Sale(reader)
                })
            }
        }
    }

    /**
     * tags and exitTags hold the results of the same server field, read under two aliases.
     */
    class Sale(
        val typename: kotlin.String,
        val tags: List<Tag>?,
        val exitTags: List<ExitTag>?
    ) {
        /**
         * __typename is written first, then both lists; a null list makes forEach do nothing, so
         * no items are written for it.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(ProductVariantsQuery.Sale.FIELDS[0], typename)
            writer.writeList(ProductVariantsQuery.Sale.FIELDS[1], tags) { list, listItemWriter ->
                list?.forEach(action = { listItem -> listItemWriter.writeObject(listItem.marshaller())
                })
            }
            writer.writeList(ProductVariantsQuery.Sale.FIELDS[2], exitTags) { list, listItemWriter ->
                list?.forEach(action = { listItem -> listItemWriter.writeObject(listItem.marshaller())
                })
            }
        }

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            return this === other || other is Sale && typename == other.typename && tags ==
                other.tags && exitTags == other.exitTags
        }

        /**
         * Null lists count as 0 in the 31-based combination, which keeps this hash consistent with
         * equals.
         */
        override fun hashCode(): kotlin.Int {
            return ((typename.hashCode() * 31 + (tags?.hashCode() ?: 0)) * 31 + (exitTags?.hashCode()
                        ?: 0))
        }

        override fun toString(): kotlin.String {
            return "Sale(__typename=$typename, tags=$tags, exitTags=$exitTags)"
        }

        companion object {
            /**
             * responseName is the alias the reader looks for, and fieldName is the server field
             * behind it. Each argument entry maps a server argument to a query variable through
             * kind "Variable". In the exitTags entry, the server's tag argument is bound to the
             * exitTag variable, matching the document.
             */
            @kotlin.Suppress("USELESS_CAST")
            val FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString(
                        responseName="__typename",
                        fieldName="__typename",
                        arguments=null,
                        optional=false,
                        conditions=null
                   ), ResponseField.forList(
                        responseName="tags",
                        fieldName="productVariants",
                        arguments=mapOf
                            <kotlin.String,
                                        Any?>("promoCode" to
                                      mapOf<kotlin.String,
                                        kotlin.String>("kind" to "Variable", "variableName" to "promoCode"),
                                    "tag" to mapOf<kotlin.String,
                                        kotlin.String>("kind" to "Variable", "variableName" to "tag")),
                        optional=true,
                        conditions=null
                   ), ResponseField.forList(
                        responseName="exitTags",
                        fieldName="productVariants",
                        arguments=mapOf
                            <kotlin.String,
                                        Any?>("promoCode" to
                                      mapOf<kotlin.String,
                                        kotlin.String>("kind" to "Variable", "variableName" to "promoCode"),
                                    "tag" to mapOf<kotlin.String,
                                        kotlin.String>("kind" to "Variable",
                                        "variableName" to "exitTag")),
                        optional=true,
                        conditions=null
                   )
              )

            @kotlin.Suppress("UNUSED_EXPRESSION")
            operator fun invoke(reader: ResponseReader): ProductVariantsQuery.Sale {
                // The !! on __typename throws NullPointerException if the field is missing. For
                // each list, ?.map { it!! } leaves the list null when the server sent null, but
                // throws if any single item is null. For example, [v1, null] fails, while a null
                // list gives tags = null.
                return ProductVariantsQuery.Sale(typename = reader.readString(ProductVariantsQuery.Sale.FIELDS[0])!!,
                         tags = reader.readList<ProductVariantsQuery.Tag>(ProductVariantsQuery.Sale.FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<ProductVariantsQuery.Tag> { reader ->
                            ProductVariantsQuery.Tag(reader)
                        }
                }?.map { it!! }, exitTags = reader.readList<ProductVariantsQuery.ExitTag>(ProductVariantsQuery.Sale.FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<ProductVariantsQuery.ExitTag> { reader ->
                            ProductVariantsQuery.ExitTag(reader)
                        }
                }?.map { it!! }
                      )
            }
        }
    }

    /**
     * Holds only __typename and the fragment wrapper; the variant's actual fields live in
     * BillingTypes.
     */
    class Tag(
        val typename: kotlin.String,
        val fragments: Fragments
    ) {
        /**
         * The fragment's fields are written into the same writer as __typename, because in the
         * JSON they sit flat in the same object rather than nested.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(ProductVariantsQuery.Tag.FIELDS[0], typename)
            fragments.marshaller().marshal(writer)
        }

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            return this === other || other is Tag && typename == other.typename && fragments ==
                other.fragments
        }

        override fun hashCode(): kotlin.Int {
            return (typename.hashCode() * 31 + fragments.hashCode())
        }

        override fun toString(): kotlin.String {
            return "Tag(__typename=$typename, fragments=$fragments)"
        }

        /**
         * Wraps the BillingTypes object read from the same JSON object as its parent Tag.
         */
        class Fragments(
            val productVariant: BillingTypes
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(productVariant.marshaller())
            }

            override fun equals(other: kotlin.Any?): kotlin.Boolean {
                return this === other || other is Fragments && productVariant == other.productVariant
            }

            override fun hashCode(): kotlin.Int {
                return productVariant.hashCode()
            }

            override fun toString(): kotlin.String {
                return "Fragments(productVariant=$productVariant)"
            }

            companion object {
                /**
                 * This single descriptor is passed to readFragment; it is keyed on __typename and
                 * carries no conditions.
                 */
                @kotlin.Suppress("USELESS_CAST")
                val FIELDS: Array<ResponseField> = arrayOf(
                   ResponseField.forFragment
                            ("__typename", "__typename", null)
                      )

                @kotlin.Suppress("UNUSED_EXPRESSION")
                operator fun invoke(reader: ResponseReader): ProductVariantsQuery.Tag.Fragments {
                    // readFragment gets the same reader the parent Tag is using, so
                    // BillingTypes.invoke reads its fields from the same object. The !! throws if
                    // readFragment returns null.
                    return ProductVariantsQuery.Tag.Fragments(productVariant = reader.readFragment<BillingTypes>(ProductVariantsQuery.Tag.Fragments.FIELDS[0]) { reader ->
                        BillingTypes.invoke(reader)
                    }!!)
                }
            }
        }

        companion object {
            @kotlin.Suppress("USELESS_CAST")
            val FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString
                        ("__typename", "__typename", null, optional=false, null), ResponseField.forString
                        ("__typename", "__typename", null, optional=false, null)
              )

            @kotlin.Suppress("UNUSED_EXPRESSION")
            operator fun invoke(reader: ResponseReader): ProductVariantsQuery.Tag {
                // __typename and the Fragments are both read from this one reader, so they come
                // from a single list item.
                return ProductVariantsQuery.Tag(typename = reader.readString(ProductVariantsQuery.Tag.FIELDS[0])!!,
                         fragments = ProductVariantsQuery.Tag.Fragments.invoke(reader))
            }
        }
    }

    /**
     * Same shape as Tag but a distinct type for the exitTags alias; any change to one should be
     * made to the other.
     */
    class ExitTag(
        val typename: kotlin.String,
        val fragments: Fragments
    ) {
        /**
         * As in Tag, the fragment's fields are written flat after __typename.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(ProductVariantsQuery.ExitTag.FIELDS[0], typename)
            fragments.marshaller().marshal(writer)
        }

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            return this === other || other is ExitTag && typename == other.typename && fragments ==
                other.fragments
        }

        override fun hashCode(): kotlin.Int {
            return (typename.hashCode() * 31 + fragments.hashCode())
        }

        override fun toString(): kotlin.String {
            return "ExitTag(__typename=$typename, fragments=$fragments)"
        }

        /**
         * Wraps the BillingTypes read from the same JSON object as its parent ExitTag.
         */
        class Fragments(
            val productVariant: BillingTypes
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(productVariant.marshaller())
            }

            override fun equals(other: kotlin.Any?): kotlin.Boolean {
                return this === other || other is Fragments && productVariant == other.productVariant
            }

            override fun hashCode(): kotlin.Int {
                return productVariant.hashCode()
            }

            override fun toString(): kotlin.String {
                return "Fragments(productVariant=$productVariant)"
            }

            companion object {
                @kotlin.Suppress("USELESS_CAST")
                val FIELDS: Array<ResponseField> = arrayOf(
                   ResponseField.forFragment
                            ("__typename", "__typename", null)
                      )

                @kotlin.Suppress("UNUSED_EXPRESSION")
                operator fun invoke(reader: ResponseReader): ProductVariantsQuery.ExitTag.Fragments {
                    // The !! throws if readFragment returns null for an exitTags item.
                    return ProductVariantsQuery.ExitTag.Fragments(productVariant = reader.readFragment<BillingTypes>(ProductVariantsQuery.ExitTag.Fragments.FIELDS[0]) { reader ->
                        BillingTypes.invoke(reader)
                    }!!)
                }
            }
        }

        companion object {
            @kotlin.Suppress("USELESS_CAST")
            val FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString
                        ("__typename", "__typename", null, optional=false, null), ResponseField.forString
                        ("__typename", "__typename", null, optional=false, null)
              )

            @kotlin.Suppress("UNUSED_EXPRESSION")
            operator fun invoke(reader: ResponseReader): ProductVariantsQuery.ExitTag {
                // Reads __typename, failing on null through !!, and then the fragment from the
                // same reader.
                return ProductVariantsQuery.ExitTag(typename = reader.readString(ProductVariantsQuery.ExitTag.FIELDS[0])!!,
                         fragments = ProductVariantsQuery.ExitTag.Fragments.invoke(reader))
            }
        }
    }
}
