/*
 * Models a paywall's price list in two layouts, Cart and TemplateData, which share the abstract
 * fields and the SKU and placeholder logic of this sealed base. Items arrive from the backend with
 * zero prices and an empty currency and periods. withSkuDetails returns a copy whose items carry
 * the store's prices and periods, and it drops items the store lacks. Only after that can getTitle
 * and getSubtitle fill their placeholders from the first item. PriceUnit formats every price with
 * the currency that currencyStore may override for the whole process.
 */
package pricing3

import android.content.Context
import android.icu.text.NumberFormat
import android.icu.util.Currency
import android.os.Parcelable
import app.diet.graphql.DrawableIds
import app.extensions.daysFromToday
import app.extensions.toLocalizedString
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel
import java.time.Period
import java.util.Locale

/**
 * A price list as the backend serves it: Cart for the regular template, TemplateData for the
 * special offer one. Prices come from the store (withSkuDetails), not from the backend.
 */
@Serializable
@SerialName("pl.lanvovio.dietandtraining.domain.pricing.template.PricingData")
sealed class PricingData : Parcelable {
    abstract val pricingId: String
    abstract val title: String
    abstract val subtitle: String
    /**
     * A percent used to raise the regular price into a crossed-out old price when an item has no
     * introductory offer.
     */
    abstract val discount: Int
    abstract val internalAnalyticsInformation: String
    abstract val internalAnalyticsPaywallName: String
    abstract val relatedPriceListIdentifier: String?
    abstract val items: List<PricingItem>

    /**
     * The same list typed as PriceUnit, for callers that need only the price logic.
     */
    val priceUnits: List<PriceUnit>
        get() = items

    /**
     * Each subclass returns a copy of itself with applySkuDetails' items and leaves the receiver
     * as it is.
     */
    abstract fun withSkuDetails(skus: List<SkuDetailsModel>): PricingData

    /**
     * Placeholders stay in the text while the first item has no currency, as is the case before
     * withSkuDetails.
     */
    fun getTitle(context: Context): String = title.replacePlaceholders(context)

    fun getSubtitle(context: Context): String = subtitle.replacePlaceholders(context)

    /**
     * Items without a matching SKU are dropped; the first SKU with the item's id wins.
     */
    protected fun applySkuDetails(skus: List<SkuDetailsModel>): List<PricingItem> {
        // Items keep their backend order, and the result can be shorter than items; an empty skus
        // list gives an empty result.
        return items.mapNotNull { item ->
            skus.firstOrNull { it.sku == item.productId }?.let { sku ->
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

    /**
     * Only the first item feeds the values; with no items the text is returned unchanged.
     */
    private fun String.replacePlaceholders(context: Context): String {
        val item = items.firstOrNull() ?: return this
        // Items not yet passed through applySkuDetails have the empty default currency, which
        // Currency.getInstance would reject, so the text is returned with its placeholders.
        if (item.currency.isEmpty()) return this
        // With discount 100, regularPrice 30 and no introductory price, $old_price becomes 60.00,
        // $price becomes 30.00 and $discount becomes 50, each price in the item's currency.
        return this
            .replace("\$old_price", item.getFormattedOldPrice(discount))
            .replace("\$price", item.getFormattedPrice())
            .replace("\$trial_period", item.getTrialPeriodText(context))
            .replace("\$billing_period", item.getBillingPeriodText(context))
            .replace("\$discount", item.getDiscountPercent(discount).toString())
    }

    /**
     * Its SerialName is the discriminator value that kotlinx.serialization reads to decode a
     * PricingData as Cart, so input that carries another name does not decode as Cart.
     */
    @Parcelize
    @Serializable
    @SerialName("pl.lanvovio.dietandtraining.domain.pricing.template.PricingData.Cart")
    data class Cart(
        override val pricingId: String,
        override val title: String,
        override val subtitle: String,
        override val discount: Int,
        val backgroundImage: String?,
        override val internalAnalyticsInformation: String,
        override val internalAnalyticsPaywallName: String,
        override val relatedPriceListIdentifier: String?,
        override val items: List<PricingItem>,
        val closeButtonTint: Int,
        val titleColor: Int,
        val subtitleColor: Int,
        val backgroundGradientStartColor: Int,
        val backgroundGradientEndColor: Int,
        val primaryButtonGradientStartColor: Int,
        val primaryButtonGradientEndColor: Int,
        val primaryButtonTitleColor: Int,
        val primaryButtonTitleColorDefault: Int,
        val deselectedStyle: PricingItem.PricingStyleConfig,
        val selectedStyle: PricingItem.PricingStyleConfig,
    ) : PricingData() {
        val imageRes: Int
            get() = DrawableIds.pricingTemplate1

        override fun withSkuDetails(skus: List<SkuDetailsModel>): PricingData =
            copy(items = applySkuDetails(skus))
    }

    /**
     * The special offer layout adds info text, timer, footer and confetti settings; like Cart, it
     * is chosen by its SerialName when decoding.
     */
    @Parcelize
    @Serializable
    @SerialName("pl.lanvovio.dietandtraining.domain.pricing.template.PricingData.TemplateData")
    data class TemplateData(
        override val pricingId: String,
        override val title: String,
        override val subtitle: String,
        override val discount: Int,
        val templateBackgroundImageUrl: String?,
        override val internalAnalyticsInformation: String,
        override val internalAnalyticsPaywallName: String,
        override val relatedPriceListIdentifier: String?,
        override val items: List<PricingItem>,
        val infoText: String,
        val closeButtonTint: Int,
        val titleColor: Int,
        val subtitleColor: Int,
        val backgroundGradientStartColor: Int,
        val backgroundGradientEndColor: Int,
        val infoTextColor: Int,
        val infoSeconds: Int,
        val timerColor: Int,
        val primaryButtonGradientStartColor: Int,
        val primaryButtonGradientEndColor: Int,
        val primaryButtonTitleColor: Int,
        val footerColor: Int,
        val footerLinkColor: Int,
        val selectedStyle: PricingItem.PricingStyleConfig,
        val cardStyle: PricingItem.PricingStyleConfig,
        val confettiColors: List<Int>,
        val confettiImages: List<String>,
    ) : PricingData() {
        val imageRes: Int
            get() = DrawableIds.pricingTemplate2

        override fun withSkuDetails(skus: List<SkuDetailsModel>): PricingData =
            copy(items = applySkuDetails(skus))
    }

    /**
     * Its price, currency and period fields keep their zero or empty defaults until
     * applySkuDetails fills them, and isSelected starts as isRecommendedOnBar unless it is given.
     */
    @Parcelize
    @Serializable
    @SerialName("pl.lanvovio.dietandtraining.domain.pricing.template.PricingData.PricingItem")
    data class PricingItem(
        override val productId: String,
        val title: String,
        override val pricePerPeriodType: PriceUnit.Period2,
        val description: String?,
        val labelText: String?,
        val gradientStartColor: Int,
        val gradientEndColor: Int,
        val tagTextColor: Int,
        val isRecommendedOnBar: Boolean,
        val isPricePerPeriodVisible: Boolean,
        val isSelected: Boolean = isRecommendedOnBar,
        override val initialPrice: Float = 0F,
        override val regularPrice: Float = 0F,
        override val currency: String = "",
        override val billingPeriod: String = "",
        override val trailPeriod: String = "",
    ) : PriceUnit() {

        val newPrice: String
            get() = getFormattedPrice()

        val pricePerPeriod: String
            get() = getFormattedPricePerPeriod()

        fun oldPriceText(discount: Int): String = getFormattedOldPrice(discount)

        /**
         * The discount argument matters only when there is no introductory price.
         */
        fun discountTag(discount: Int): Int = getDiscountPercent(discount)

        /**
         * The label's "$discount" placeholder gets the given percent.
         */
        fun formatTag(discountPercent: Int): String? =
            labelText?.replace("\$discount", discountPercent.toString())

        /**
         * Colors for one item state; Cart holds one config for selected items and one for
         * deselected items, TemplateData one for selected items and one for cards.
         */
        @Parcelize
        @Serializable
        @SerialName("pl.lanvovio.dietandtraining.domain.pricing.template.PricingData.PricingItem.PricingStyleConfig")
        data class PricingStyleConfig(
            val barProductBackgroundGradientStartColor: Int,
            val barProductBackgroundGradientEndColor: Int,
            val barProductTitleColor: Int,
            val cardProductBackgroundGradientStartColor: Int,
            val cardProductBackgroundGradientEndColor: Int,
            val cardProductTitleBackgroundGradientStartColor: Int,
            val cardProductTitleBackgroundGradientEndColor: Int,
            val cardProductTitleColor: Int,
            val productBorderColor: Int,
            val productInfoTextColor: Int,
            val productOriginalPriceColor: Int,
            val productPriceColor: Int,
            val productPricePerPeriodColor: Int,
            val productShadowColor: Int,
        ) : Parcelable
    }

    /**
     * One purchasable store product with the prices the store reported for it.
     */
    abstract class PriceUnit : Parcelable {
        abstract val productId: String
        abstract val pricePerPeriodType: Period2
        /**
         * Zero or less means no introductory offer; getPrice and getOldPrice branch on it.
         */
        abstract val initialPrice: Float
        abstract val regularPrice: Float
        abstract val currency: String
        abstract val billingPeriod: String
        abstract val trailPeriod: String

        /**
         * For a price of 30.00 whose billing period comes to 30 days, WEEK gives 30 / 30 * 7 =
         * 7.00 per period and DAY gives 1.00.
         */
        enum class Period2(val durationInDays: Int) {
            DAY(durationInDays = 1),
            WEEK(durationInDays = 7);
        }

        /**
         * Blank means no period; otherwise an ISO-8601 period such as "P1M".
         */
        private fun String.parsePeriod(): Period? = if (isBlank()) null else Period.parse(this)

        /**
         * Forces two fraction digits for any currency and takes symbols and separators from the
         * device's default locale.
         */
        private fun Float.formatPrice(): String {
            val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
            formatter.minimumFractionDigits = 2
            formatter.maximumFractionDigits = 2
            // The override wins; otherwise currency must be an ISO 4217 code, or
            // Currency.getInstance throws.
            formatter.currency = currencyStore.currencyOverride ?: Currency.getInstance(currency)
            return formatter.format(this.toDouble())
        }

        /**
         * A positive initialPrice is an introductory offer.
         */
        fun getPrice(): Float = if (initialPrice > 0) initialPrice else regularPrice

        /**
         * With an introductory offer the regular price is the old price and discount is ignored,
         * so initialPrice 5 with regularPrice 20 gives 20.
         */
        private fun getOldPrice(discount: Int): Float =
            if (initialPrice > 0) regularPrice else regularPrice * (1 + (discount / 100f))

        fun getFormattedPrice(): String = getPrice().formatPrice()

        fun getFormattedOldPrice(discount: Int): String = getOldPrice(discount).formatPrice()

        /**
         * Derived from the two prices, not copied from discount: initialPrice 5 and regularPrice
         * 20 give (1 - 5 / 20) * 100 = 75, and toInt drops any fraction.
         */
        fun getDiscountPercent(discount: Int): Int =
            ((1 - (getPrice() / getOldPrice(discount))) * 100).toInt()

        /**
         * Zero when there is no trial.
         */
        fun getTrialPeriodDays(): Int = trailPeriod.parsePeriod()?.daysFromToday ?: 0

        fun getTrialPeriodText(context: Context): String =
            trailPeriod.parsePeriod()?.toLocalizedString(context) ?: ""

        fun getBillingPeriodDays(): Int = billingPeriod.parsePeriod()?.daysFromToday ?: 0

        fun getBillingPeriodText(context: Context): String =
            billingPeriod.parsePeriod()?.toLocalizedString(context) ?: ""

        /**
         * The price spread over the billing days, scaled to one DAY or WEEK.
         */
        fun getFormattedPricePerPeriod(): String =
            (getPrice() / getBillingPeriodDays() * pricePerPeriodType.durationInDays).formatPrice()

        /**
         * A currency set here is used for every price until it is set again (debug menu).
         */
        companion object currencyStore {
            // The companion holds the value, so it is shared by every PriceUnit; null means each
            // item's own currency is used.
            internal var currencyOverride: Currency? = null

            // Passing null restores the store currencies for later formatting; strings already
            // formatted keep the currency they were made with.
            fun setCurrency(currency: Currency?) {
                currencyOverride = currency
            }
        }
    }
}
