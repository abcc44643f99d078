/*
 * Fills price placeholders into an offer description and computes a per-unit price from the SKU's
 * micros amounts.
 */
@file:JvmName("SkuDetailsExtensionsKt")

package app.extensions

import app.fragments.BillingTypes.OfferDetails
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel

fun OfferDetails?.formatOfferDescription(sku: SkuDetailsModel?): String? {
    return if (sku != null) {
        // The escaped dollar signs match the literal $introPrice and $price tokens instead of
        // starting Kotlin string templates.
        this?.description()
            ?.replace("\$introPrice", sku.introductoryPrice)
            ?.replace("\$price", sku.price)
    } else {
        this?.description()
    }
}

fun OfferDetails?.pricePerUnit(sku: SkuDetailsModel?): Double? {
    return if (sku == null || this == null) {
        null
    } else {
        // A positive intro price is preferred; for example, 59_990_000 micros with a quantity of 3
        // gives 59.99 / 3, about 20.00.
        return ((if (sku.introductoryPriceAmountMicros > 0) sku.introductoryPriceAmountMicros else sku.priceAmountMicros) / 1_000_000.0) / quantity()
    }
}
