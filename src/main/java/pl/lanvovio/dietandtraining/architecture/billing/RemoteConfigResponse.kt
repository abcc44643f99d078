/*
 * Groups required pricing and special offer settings: variant, themes, product tags and a
 * strikethrough price multiplier.
 */
package pl.lanvovio.dietandtraining.architecture.billing

class RemoteConfigResponse (
    val pricingVariant: String,
    val pricingNoTrialPriceStrikethroughMultiplier: Double,
    val pricingTheme: String,
    val pricingProductsTag: String,
    val specialOfferTheme: String,
    val specialOfferProductsTag: String
)
