/*
 * Models the two paywall template layouts as serializable, parcelable data, each with shared text,
 * analytics and discount fields and a list of products, and holds the price math used to render
 * them. A template is first built with product prices left at their defaults (zero prices, empty
 * currency), and withSkus then returns a copy whose products carry store prices, periods and
 * currency from matching SKU records. The getFormatted* methods then fill text placeholders from
 * the first product's computed prices and periods. Currency formatting for every product can be
 * redirected through a single shared override set on the BaseProduct companion.
 */
package pricing3

import android.content.Context
import android.icu.text.NumberFormat
import android.icu.util.Currency
import android.os.Parcelable
import app.extensions.daysFromToday
import app.extensions.toLocalizedString
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel
import app.diet.graphql.DrawableIds
import java.time.Period
import java.util.Locale

/**
 * The SerialName strings serve as the type discriminators for this sealed hierarchy, so changing
 * one makes previously serialized data of that type undecodable.
 */
@Serializable
@SerialName("pl.lanvovio.dietandtraining.domain.pricing.template.PricingTemplateData")
sealed class PricingTemplateData : Parcelable {
    abstract val id: String
    abstract val rawTitle: String
    abstract val rawSubtitle: String
    /**
     * A percentage: it inflates the regular price into a crossed-out old price when there is no
     * introductory price, and it feeds getDiscountPercent.
     */
    abstract val discount: Int
    abstract val internalAnalyticsInformation: String
    abstract val internalAnalyticsPaywallName: String
    abstract val relatedPricingIdentifier: String?
    abstract val products: List<BaseProduct>

    /**
     * Implementations return a new copy and leave this instance unchanged, so callers must keep
     * the returned value.
     */
    abstract fun withSkus(skus: List<SkuDetailsModel>): PricingTemplateData

    /**
     * Placeholders are filled from the first product. Call this on the result of withSkus: before
     * that, the product currency is empty and Currency.getInstance rejects it unless setCurrency
     * has been called.
     */
    fun getFormattedTitle(context: Context): String {
        return rawTitle.replacePlaceholders(context)
    }

    fun getFormattedSubtitle(context: Context): String {
        return rawSubtitle.replacePlaceholders(context)
    }

    // Products without a matching SKU are dropped
    protected fun applySkuDetails(
        items: List<Product>,
        skus: List<SkuDetailsModel>
    ): List<Product> {
        // A SKU matches when its sku equals the product id. With duplicate SKUs the first one
        // wins, and the surviving products keep their original order.
        return items.mapNotNull { item ->
            val sku = skus.firstOrNull { it.sku == item.id }

            return@mapNotNull sku?.let {
                // Only the store-derived fields are overwritten. Display fields such as title, tag
                // colours and selection are kept.
                item.copy(
                    initialPrice = sku.introductoryPriceWithoutCurrency().toFloat(),
                    regularPrice = sku.priceWithoutCurrency().toFloat(),
                    currency = sku.priceCurrencyCode,
                    billingPeriod = sku.subscriptionPeriod,
                    trailPeriod = sku.freeTrialPeriod,
                )
            }
        }
    }

    @Parcelize
    @Serializable
    @SerialName("pl.lanvovio.dietandtraining.domain.pricing.template.PricingTemplateData.PricingTemplate1Data")
    data class PricingTemplate1Data(
        override val id: String,
        override val rawTitle: String,
        override val rawSubtitle: String,
        override val discount: Int,
        val image: String?,
        override val internalAnalyticsInformation: String,
        override val internalAnalyticsPaywallName: String,
        override val relatedPricingIdentifier: String?,
        override val products: List<Product>,
        val navigationIconColor: Int,
        val titleColor: Int,
        val subtitleColor: Int,
        val contentCardBackgroundGradientFrom: Int,
        val contentCardBackgroundGradientTo: Int,
        val buttonGradientFrom: Int,
        val buttonGradientTo: Int,
        val buttonTextColor: Int,
        val shadowColor: Int?,
        val defaultConfig: Product.StateConfig,
        val selectedConfig: Product.StateConfig,
    ) : PricingTemplateData() {
        val templateLimit: Int
            get() = DrawableIds.pricingTemplate1

        /**
         * Only products is rebuilt; every other template field is copied unchanged.
         */
        override fun withSkus(skus: List<SkuDetailsModel>): PricingTemplateData {
            return this.copy(
                products = applySkuDetails(products, skus)
            )
        }
    }

    @Parcelize
    @Serializable
    @SerialName("pl.lanvovio.dietandtraining.domain.pricing.template.PricingTemplateData.PricingTemplate2Data")
    data class PricingTemplate2Data(
        override val id: String,
        override val rawTitle: String,
        override val rawSubtitle: String,
        override val discount: Int,
        val image: String?,
        override val internalAnalyticsInformation: String,
        override val internalAnalyticsPaywallName: String,
        override val relatedPricingIdentifier: String?,
        override val products: List<Product>,
        val rawDescription: String,
        val navigationIconColor: Int,
        val titleColor: Int,
        val subtitleColor: Int,
        val backgroundGradientFrom: Int,
        val backgroundGradientTo: Int,
        val descriptionColor: Int,
        val timerRemainingTime: Int,
        val timerColor: Int,
        val buttonGradientFrom: Int,
        val buttonGradientTo: Int,
        val buttonTextColor: Int,
        val footerColor: Int,
        val footerLinkColor: Int,
        val defaultConfig: Product.StateConfig,
        val selectedConfig: Product.StateConfig,
        val confettiColors: List<Int>,
        val confettiImages: List<String>,
    ) : PricingTemplateData() {
        val templateLimitAlt: Int
            get() = DrawableIds.pricingTemplate2

        /**
         * Uses the same placeholder substitution as the title and subtitle, so it also depends on
         * the first product's prices.
         */
        fun getFormattedDescription(context: Context): String {
            return rawDescription.replacePlaceholders(context)
        }

        override fun withSkus(skus: List<SkuDetailsModel>): PricingTemplateData {
            return this.copy(
                products = applySkuDetails(products, skus)
            )
        }
    }

    @Parcelize
    @Serializable
    @SerialName("pl.lanvovio.dietandtraining.domain.pricing.template.PricingTemplateData.Product")
    data class Product(
        override val id: String,
        override val title: String,
        override val pricePerPeriodType: PricePerPeriodType,
        val description: String?,
        val rawTag: String?,
        val tagGradientFrom: Int,
        val tagGradientTo: Int,
        val tagTextColor: Int,
        val isSelected: Boolean,
        override val initialPrice: Float = 0F,
        override val regularPrice: Float = 0F,
        override val currency: String = "",
        override val billingPeriod: String = "",
        override val trailPeriod: String = "",
        val showPricePerPeriod: Boolean,
    ) : BaseProduct() {

        /**
         * Inserts the template's raw discount number, not the computed percent that
         * replacePlaceholders uses. A null tag stays null.
         */
        fun getTagWithDiscount(discount: Int): String? {
            return rawTag?.replace("\$discount", discount.toString())
        }

        @Parcelize
        @Serializable
        @SerialName("pl.lanvovio.dietandtraining.domain.pricing.template.PricingTemplateData.Product.StateConfig")
        data class StateConfig(
            val barBackgroundGradientFrom: Int,
            val barBackgroundGradientTo: Int,
            val barTitleColor: Int,
            val cardBackgroundGradientFrom: Int,
            val cardBackgroundGradientTo: Int,
            val cardHeaderGradientFrom: Int,
            val cardHeaderGradientTo: Int,
            val cardTitleColor: Int,
            val borderColor: Int,
            val descriptionColor: Int,
            val oldPriceColor: Int,
            val newPriceColor: Int,
            val pricePerPeriodColor: Int,
            val shadowColor: Int,
        ) : Parcelable
    }

    sealed class BaseProduct : Parcelable {

        abstract val initialPrice: Float
        abstract val regularPrice: Float
        abstract val currency: String
        abstract val billingPeriod: String
        abstract val trailPeriod: String
        abstract val id: String
        abstract val title: String
        abstract val pricePerPeriodType: PricePerPeriodType

        @SerialName("pl.lanvovio.dietandtraining.domain.pricing.template.PricingTemplateData.BaseProduct.PricePerPeriodType")
        enum class PricePerPeriodType(val durationInDays: Int) {
            DAY(durationInDays = 1),
            WEEK(durationInDays = 7);
        }

        /**
         * Expects an ISO-8601 period such as "P1W". A blank string means no period, while a
         * malformed non-blank string makes Period.parse throw DateTimeParseException.
         */
        private fun String.parsePeriod(): Period? {
            return if (this.isBlank()) {
                null
            } else {
                Period.parse(this)
            }
        }

        /**
         * A formatter is built on each call for the default locale, with exactly two decimals. For
         * example, 9.5 in USD under a US locale gives "$9.50". The shared override takes
         * precedence over the product's own currency code.
         */
        private fun Float.formatPrice(): String {
            val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
            formatter.minimumFractionDigits = 2
            formatter.maximumFractionDigits = 2
            formatter.currency = currencyOverride ?: Currency.getInstance(currency)
            return formatter.format(this.toDouble())
        }

        /**
         * A positive initialPrice is taken to mean that an introductory offer exists; zero, the
         * default, means there is none.
         */
        private fun getPrice(): Float {
            return when {
                initialPrice > 0 -> initialPrice
                else -> regularPrice
            }
        }

        /**
         * With an introductory price, the regular price is shown as the old price. Otherwise it is
         * inflated by the discount: for a regular price of 40 and a discount of 20, the result is
         * 40 × 1.2 = 48.
         */
        private fun getOldPrice(discount: Int): Float {
            return when {
                initialPrice > 0 -> regularPrice
                else -> regularPrice * (1 + (discount / 100f))
            }
        }

        fun getFormattedPrice(): String {
            return getPrice().formatPrice()
        }

        fun getDiscountPercent(discount: Int): Int {
            val price = getPrice()
            val oldPrice = getOldPrice(discount)

            // Example: price 40 and old price 48 give (1 − 0.8333) × 100 = 16.67, truncated to 16,
            // not the raw 20. With an introductory price of 20 and a regular price of 40, the
            // result is 50. If both prices are 0 the ratio is NaN, and toInt turns that into 0.
            return ((1 - (price / oldPrice)) * 100).toInt()
        }

        /**
         * The elvis return leaves the function early with 0 when the period is blank; otherwise
         * the parsed Period is converted through daysFromToday.
         */
        fun getTrialPeriodDays(): Int {
            return (
                trailPeriod.parsePeriod() ?: return 0
            ).daysFromToday
        }

        /**
         * Returns an empty string for a blank trial period, so a "$trial_period" placeholder then
         * disappears from the text.
         */
        fun getTrialPeriodText(context: Context): String {
            return trailPeriod.parsePeriod()?.toLocalizedString(context) ?: ""
        }

        fun getBillingPeriodDays(): Int {
            return (
                billingPeriod.parsePeriod() ?: return 0
            ).daysFromToday
        }

        fun getBillingPeriodText(context: Context): String {
            return billingPeriod.parsePeriod()?.toLocalizedString(context) ?: ""
        }

        fun getFormattedOldPrice(discount: Int): String {
            return getOldPrice(discount).formatPrice()
        }

        fun getFormattedPricePerPeriod(): String {
            // The price is spread over the billing period's days and scaled to the chosen unit.
            // For example, if getBillingPeriodDays returns 30, a price of 60 with WEEK gives 60 /
            // 30 × 7 = 14.
            return (getPrice() / getBillingPeriodDays() * pricePerPeriodType.durationInDays).formatPrice()
        }

        companion object {
            /**
             * The override lives in the companion, so it affects every product formatted
             * afterwards and stays in effect until setCurrency is called again.
             */
            fun setCurrency(currency: Currency) {
                this.currencyOverride = currency
            }

            // When set, used for formatting instead of each product's own currency code
            private var currencyOverride: Currency? = null
        }
    }

    /**
     * Only the first product is used, and the text is returned unchanged when there are no
     * products. "$discount" receives the computed percent from getDiscountPercent, not the raw
     * template discount.
     */
    protected fun String.replacePlaceholders(context: Context): String {
        val item = products.firstOrNull() ?: return this

        return this
            .replace("\$old_price", item.getFormattedOldPrice(discount))
            .replace("\$price", item.getFormattedPrice())
            .replace("\$trial_period", item.getTrialPeriodText(context))
            .replace("\$billing_period", item.getBillingPeriodText(context))
            .replace("\$discount", item.getDiscountPercent(discount).toString())
    }

}
