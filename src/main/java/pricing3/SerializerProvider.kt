/*
 * Builds the polymorphic serializer for the sealed PricingData type, covering Cart and
 * TemplateData, through one zero-argument function object.
 */
package pricing3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.jvm.internal.Lambda

@OptIn(InternalSerializationApi::class)
internal class SerializerProvider private constructor() : Lambda<KSerializer<Any>>(0), () -> KSerializer<Any> {
  /**
   * The two arrays match by position, so each subclass uses the serializer at the same index.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): KSerializer<Any> = SealedClassSerializer(
    "pl.lanvovio.dietandtraining.domain.pricing.template.PricingTemplateData",
    PricingData::class,
    arrayOf(
      PricingData.Cart::class,
      PricingData.TemplateData::class
    ),
    arrayOf(
      PricingData.Cart.serializer(),
      PricingData.TemplateData.serializer()
    )
  ) as KSerializer<Any>

  companion object {
    // JvmField makes INSTANCE a static field for Java callers.
    @JvmField
    val INSTANCE = SerializerProvider()
  }
}
