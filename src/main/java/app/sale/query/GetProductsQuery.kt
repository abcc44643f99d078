/*
 * Describes one fixed GraphQL query for the sale's product variants and converts between its JSON
 * response and Kotlin data classes through Apollo's runtime. Request bodies come from
 * composeRequestBody, which uses QUERY_DOCUMENT, OPERATION_NAME and empty variables. Every parse
 * overload hands the bytes to SimpleOperationResponseParser, which calls responseFieldMapper.
 * Mapping goes down from Data to Sale to ProductVariant, and each class reads its fields by index
 * from its own RESPONSE_FIELDS array. Each marshaller writes the same fields back in the same
 * shape.
 */
package app.sale.query

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

class GetProductsQuery : Query<GetProductsQuery.Data, GetProductsQuery.Data, Operation.Variables> {
    /**
     * The short overloads send the full query text (withQueryDocument true) without
     * persisted-query hashing (autoPersistQueries false).
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<GetProductsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetProductsQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<GetProductsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * ByteString input is first written into a new okio Buffer so it can go through the
     * BufferedSource overload, where all parsing happens.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetProductsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)


    companion object {
        // This is minified once, when the companion is initialised. The field names here line up
        // with the RESPONSE_FIELDS arrays below, so a field added to one needs adding to the
        // other.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetProductsQuery {\n  sale {\n    __typename\n    productVariants {\n      __typename\n      id\n      variantName\n      name\n      purchaseId\n    }\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetProductsQuery"
            }
        }
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        // The id is returned as a fixed string and is not computed from QUERY_DOCUMENT, so editing
        // the query text leaves it unchanged.
        return "33897e788de18a06543058a68b80c90734a48cb166258d113c83a0886cbe419e"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data serves as both the raw and the wrapped type in the Query signature, so nothing needs
     * converting.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Parsing enters here; Data.map then calls Sale.map, which calls ProductVariant.map for each
     * list item.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            GetProductsQuery.Data.map(responseReader)
        }
    }

    data class Data(
            val sale: Sale?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], sale?.marshaller)
            }
        }

        companion object {
            /**
             * The code reads entries by position, so RESPONSE_FIELDS[0] in map and in marshaller
             * refers to this entry. The fourth argument, true, marks sale as optional, which lets
             * it be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("sale", "sale", null, true, null)
            )

            fun map(reader: ResponseReader): GetProductsQuery.Data {
                return GetProductsQuery.Data(
                    sale = reader.readObject(RESPONSE_FIELDS[0]) { saleReader ->
                        GetProductsQuery.Sale.map(saleReader)
                    }
                )
            }
        }
    }

    data class ProductVariant(
        val __typename: String,
        val id: Int?,
        val variantName: String?,
        val name: String?,
        val purchaseId: String?
    ) {
        /**
         * A new marshaller is built on each access. It writes the five fields in the same index
         * order as RESPONSE_FIELDS.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], variantName)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], purchaseId)
            }

        companion object {
            /**
             * __typename is the only required field (its optional flag is false); the other four
             * may be missing or null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("variantName", "variantName", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("purchaseId", "purchaseId", null, true, null)
            )

            /**
             * __typename is forced non-null with !!, so a variant without it fails with a
             * NullPointerException. The other fields just stay null.
             */
            fun map(reader: ResponseReader): GetProductsQuery.ProductVariant {
                return GetProductsQuery.ProductVariant(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readInt(RESPONSE_FIELDS[1]),
                        variantName = reader.readString(RESPONSE_FIELDS[2]),
                        name = reader.readString(RESPONSE_FIELDS[3]),
                        purchaseId = reader.readString(RESPONSE_FIELDS[4])
                )
            }
        }

    }

    data class Sale(
        val __typename: String,
        val productVariants: List<ProductVariant>?
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // If productVariants is null, the loop is skipped. Otherwise each element is
                // written through its own marshaller, in list order.
                writer.writeList(RESPONSE_FIELDS[1], productVariants) { items, listItemWriter ->
                    if (items != null) {
                        val iterator = items.iterator()
                        while (iterator.hasNext()) {
                            listItemWriter.writeObject(iterator.next().marshaller)
                        }
                    }
                }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("productVariants", "productVariants", null, true, null)
            )

            /**
             * readList gives nullable elements. ?.map { it!! } keeps a missing list as null but
             * throws on any null entry: for example, [variantA, null] fails on the second item
             * instead of producing a one-item list.
             */
            fun map(reader: ResponseReader): GetProductsQuery.Sale {
                return GetProductsQuery.Sale(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    productVariants = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject { variantReader ->
                            GetProductsQuery.ProductVariant.map(variantReader)
                        }
                    }?.map { it!! }
                )
            }
        }
    }

}
