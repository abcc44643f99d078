package pl.lanvovio.dietandtraining.architecture.billing

import java.io.Serializable

/**
 * The store's details of one product (Play Billing SkuDetails): prices as text and in micros,
 * ISO-8601 periods ("P1M"), empty texts where the product has no introductory price or trial.
 */
data class SkuDetailsModel(
    val sku: String,
    val type: String,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val introductoryPrice: String = "",
    val introductoryPriceAmountMicros: Long = 0,
    val subscriptionPeriod: String = "",
    val freeTrialPeriod: String = "",
    val title: String = "",
    val description: String = "",
) : Serializable {

    fun priceWithoutCurrency(): Double = priceAmountMicros / 1_000_000.0

    fun introductoryPriceWithoutCurrency(): Double = introductoryPriceAmountMicros / 1_000_000.0

    /**
     * How much cheaper the introductory price is than the regular one, in whole percent; 0 without
     * an introductory price.
     */
    fun calculatePromotionPercentage(): Int =
        if (introductoryPriceAmountMicros <= 0 || priceAmountMicros <= 0) 0
        else (100 - introductoryPriceAmountMicros * 100 / priceAmountMicros).toInt()
}
