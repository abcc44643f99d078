/*
 * Apollo model of a product variant fragment and its nested sale product, category, price and
 * money objects. Every class pairs a RESPONSE_FIELDS array with marshaller(), which writes each
 * property under the field at a fixed index, and a companion invoke(reader), which reads from the
 * same indices. Reordering an array without updating the indices on both sides pairs properties
 * with the wrong fields. Fields flagged non-optional are read with !!, so a response missing one
 * throws while parsing. Nested objects are read by passing the sub-reader to the nested class's
 * invoke and written through its marshaller.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.io.Serializable

/**
 * The fragment ProductVariant on SaleProductVariant, as spread into ProductVariantsQuery's tags
 * and exitTags. Serializable because ProductsSnapshot keeps a list of them.
 */
data class BillingTypes(
    val __typename: String,
    val id: Int,
    val name: String,
    val variantName: String?,
    val purchaseId: String?,
    val shortPromo: String?,
    val saleProduct: SaleProduct?
) : Serializable {
    /**
     * The store's product id is the variant's purchaseId.
     */
    val sku: String?
        get() = purchaseId

    /**
     * Writes the seven properties in array order; invoke reads them back from the same indices.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], variantName)
        writer.writeString(RESPONSE_FIELDS[4], purchaseId)
        writer.writeString(RESPONSE_FIELDS[5], shortPromo)
        // A missing sale product passes null to writeObject instead of a nested marshaller.
        writer.writeObject(RESPONSE_FIELDS[6], saleProduct?.marshaller())
    }

    companion object {
        /**
         * The fourth argument is the optional flag: it is false on __typename, id and name, which
         * are exactly the fields invoke reads with !!.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forString("variantName", "variantName", null, true, null),
            ResponseField.forString("purchaseId", "purchaseId", null, true, null),
            ResponseField.forString("shortPromo", "shortPromo", null, true, null),
            ResponseField.forObject("saleProduct", "saleProduct", null, true, null)
        )

        /**
         * Builds the variant from a response reader, so BillingTypes(reader) parses one fragment.
         * A response with a null name throws NullPointerException here; a null purchaseId only
         * leaves sku null.
         */
        operator fun invoke(reader: ResponseReader) = BillingTypes(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!,
            name = reader.readString(RESPONSE_FIELDS[2])!!,
            variantName = reader.readString(RESPONSE_FIELDS[3]),
            purchaseId = reader.readString(RESPONSE_FIELDS[4]),
            shortPromo = reader.readString(RESPONSE_FIELDS[5]),
            saleProduct = reader.readObject<SaleProduct>(RESPONSE_FIELDS[6]) { SaleProduct(it) }
        )
    }

    /**
     * Sale product inside a variant: only __typename is required, so card title, durations, flags
     * and descriptions may each be null and callers must handle that.
     */
    data class SaleProduct(
        val __typename: String,
        val type: String?,
        val productCardTitle: String?,
        val lengthLabel: String?,
        val duration: Int?,
        val trialDuration: Int?,
        val isBestseller: Boolean?,
        val isSubscription: Boolean?,
        val shortDescription: String?,
        val longDescription: String?,
        val category: Category?,
        val price: Price?
    ) : Serializable {
        /**
         * Twelve writes, indices 0 to 11, in the order of this class's RESPONSE_FIELDS.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], type)
            writer.writeString(RESPONSE_FIELDS[2], productCardTitle)
            writer.writeString(RESPONSE_FIELDS[3], lengthLabel)
            // duration and trialDuration are nullable Ints; writeInt receives null unchanged when
            // they are absent.
            writer.writeInt(RESPONSE_FIELDS[4], duration)
            writer.writeInt(RESPONSE_FIELDS[5], trialDuration)
            writer.writeBoolean(RESPONSE_FIELDS[6], isBestseller)
            writer.writeBoolean(RESPONSE_FIELDS[7], isSubscription)
            writer.writeString(RESPONSE_FIELDS[8], shortDescription)
            writer.writeString(RESPONSE_FIELDS[9], longDescription)
            // An absent category or price gives null instead of a nested marshaller.
            writer.writeObject(RESPONSE_FIELDS[10], category?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[11], price?.marshaller())
        }

        companion object {
            /**
             * Only __typename is non-optional; it sits at index 0, as in every other class of this
             * model.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("type", "type", null, true, null),
                ResponseField.forString("productCardTitle", "productCardTitle", null, true, null),
                ResponseField.forString("lengthLabel", "lengthLabel", null, true, null),
                ResponseField.forInt("duration", "duration", null, true, null),
                ResponseField.forInt("trialDuration", "trialDuration", null, true, null),
                ResponseField.forBoolean("isBestseller", "isBestseller", null, true, null),
                ResponseField.forBoolean("isSubscription", "isSubscription", null, true, null),
                ResponseField.forString("shortDescription", "shortDescription", null, true, null),
                ResponseField.forString("longDescription", "longDescription", null, true, null),
                ResponseField.forObject("category", "category", null, true, null),
                ResponseField.forObject("price", "price", null, true, null)
            )

            /**
             * Only __typename is forced with !!; every other field passes null through, and nested
             * category and price are built by their own invoke.
             */
            operator fun invoke(reader: ResponseReader) = SaleProduct(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                type = reader.readString(RESPONSE_FIELDS[1]),
                productCardTitle = reader.readString(RESPONSE_FIELDS[2]),
                lengthLabel = reader.readString(RESPONSE_FIELDS[3]),
                duration = reader.readInt(RESPONSE_FIELDS[4]),
                trialDuration = reader.readInt(RESPONSE_FIELDS[5]),
                isBestseller = reader.readBoolean(RESPONSE_FIELDS[6]),
                isSubscription = reader.readBoolean(RESPONSE_FIELDS[7]),
                shortDescription = reader.readString(RESPONSE_FIELDS[8]),
                longDescription = reader.readString(RESPONSE_FIELDS[9]),
                category = reader.readObject<Category>(RESPONSE_FIELDS[10]) { Category(it) },
                price = reader.readObject<Price>(RESPONSE_FIELDS[11]) { Price(it) }
            )
        }
    }

    /**
     * Category of the sale product; its name may be null.
     */
    data class Category(
        val __typename: String,
        val name: String?
    ) : Serializable {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null)
            )

            /**
             * Reads the two fields; a category without a name keeps name null.
             */
            operator fun invoke(reader: ResponseReader) = Category(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                name = reader.readString(RESPONSE_FIELDS[1])
            )
        }
    }

    /**
     * Price wrapper holding the regular amount as a nested Money object.
     */
    data class Price(
        val __typename: String,
        val regular: Money?
    ) : Serializable {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A price without a regular amount passes null to writeObject.
            writer.writeObject(RESPONSE_FIELDS[1], regular?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("regular", "regular", null, true, null)
            )

            /**
             * regular is parsed only when present, through Money's invoke.
             */
            operator fun invoke(reader: ResponseReader) = Price(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                regular = reader.readObject<Money>(RESPONSE_FIELDS[1]) { Money(it) }
            )
        }
    }

    /**
     * Amount with its currency code; both may be null independently, e.g. an amount of 9.99 with
     * no currency.
     */
    data class Money(
        val __typename: String,
        val amount: Double?,
        val currency: String?
    ) : Serializable {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // amount goes out as a Double, matching the forDouble field at index 1.
            writer.writeDouble(RESPONSE_FIELDS[1], amount)
            writer.writeString(RESPONSE_FIELDS[2], currency)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null)
            )

            /**
             * Reads amount as a Double and currency as a String; neither is forced, so a Money
             * carrying only __typename still parses.
             */
            operator fun invoke(reader: ResponseReader) = Money(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1]),
                currency = reader.readString(RESPONSE_FIELDS[2])
            )
        }
    }
}
