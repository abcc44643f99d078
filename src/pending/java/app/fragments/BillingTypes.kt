package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.io.Serializable

/**
 * The ProductVariant fragment of ProductVariantsQuery: a product variant on sale, with the store
 * id it is bought under (purchaseId).
 */
data class BillingTypes(
  val __typename: String,
  val id: Int?,
  val name: String?,
  val variantName: String?,
  val purchaseId: String?,
  val shortPromo: String?,
  val saleProduct: SaleProduct?
) : Serializable {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(fields[0], __typename)
    writer.writeInt(fields[1], id)
    writer.writeString(fields[2], name)
    writer.writeString(fields[3], variantName)
    writer.writeString(fields[4], purchaseId)
    writer.writeString(fields[5], shortPromo)
    writer.writeObject(fields[6], saleProduct?.marshaller())
  }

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
    val longDescription: String?
  ) : Serializable {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], type)
      writer.writeString(FIELDS[2], productCardTitle)
      writer.writeString(FIELDS[3], lengthLabel)
      writer.writeInt(FIELDS[4], duration)
      writer.writeInt(FIELDS[5], trialDuration)
      writer.writeBoolean(FIELDS[6], isBestseller)
      writer.writeBoolean(FIELDS[7], isSubscription)
      writer.writeString(FIELDS[8], shortDescription)
      writer.writeString(FIELDS[9], longDescription)
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forString("productCardTitle", "productCardTitle", null, true, null),
        ResponseField.forString("lengthLabel", "lengthLabel", null, true, null),
        ResponseField.forInt("duration", "duration", null, true, null),
        ResponseField.forInt("trialDuration", "trialDuration", null, true, null),
        ResponseField.forBoolean("isBestseller", "isBestseller", null, true, null),
        ResponseField.forBoolean("isSubscription", "isSubscription", null, true, null),
        ResponseField.forString("shortDescription", "shortDescription", null, true, null),
        ResponseField.forString("longDescription", "longDescription", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SaleProduct = SaleProduct(
        reader.readString(FIELDS[0])!!,
        reader.readString(FIELDS[1]),
        reader.readString(FIELDS[2]),
        reader.readString(FIELDS[3]),
        reader.readInt(FIELDS[4]),
        reader.readInt(FIELDS[5]),
        reader.readBoolean(FIELDS[6]),
        reader.readBoolean(FIELDS[7]),
        reader.readString(FIELDS[8]),
        reader.readString(FIELDS[9])
      )
    }
  }

  companion object {
    val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("variantName", "variantName", null, true, null),
      ResponseField.forString("purchaseId", "purchaseId", null, true, null),
      ResponseField.forString("shortPromo", "shortPromo", null, true, null),
      ResponseField.forObject("saleProduct", "saleProduct", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): BillingTypes = BillingTypes(
      reader.readString(fields[0])!!,
      reader.readInt(fields[1]),
      reader.readString(fields[2]),
      reader.readString(fields[3]),
      reader.readString(fields[4]),
      reader.readString(fields[5]),
      reader.readObject<SaleProduct>(fields[6]) { SaleProduct(it) }
    )
  }
}
