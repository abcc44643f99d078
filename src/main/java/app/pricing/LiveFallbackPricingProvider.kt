/*
 * Builds the fallback paywall pricing entirely on the device. It returns a Cart for default
 * pricing and a TemplateData for special-offer and live pricing. pricingFor handles LIVE itself
 * and hands every other type to the base class, which builds the special offer for SO and the
 * default cart otherwise. Live pricing is not built from scratch: it takes a freshly built special
 * offer and copies it with a new id, texts, analytics names and one replaced item. Because nothing
 * is cached, every request parses its colors again and looks up its strings again through the
 * localized context from the base class.
 */
package app.pricing

import javax.inject.Singleton
import javax.inject.Inject
import android.content.Context
import android.graphics.Color
import app.diet.graphql.StringIds
import app.language.LanguageManager
import pricing2.PricingType
import pricing3.PricingData

/**
 * Every pricing built here comes from fixed local values plus strings resolved in the language the
 * base class captured. Prices come from the store, as for remote pricing.
 */
@Singleton
class LiveFallbackPricingProvider @Inject constructor(
    context: Context,
    languageManager: LanguageManager
) : BasePricingProvider(context, languageManager) {

    /**
     * Dispatch, traced: LIVE goes to createLivePricing and gives pricingId fallback_live_pricing.
     * SO goes to the base class and createSpecialOfferPricing and gives fallback_special_offer.
     * Any other value goes to the base class and createDefaultPricing and gives fallback_pricing.
     * The declared return type is PricingData, so callers can tell the Cart and TemplateData
     * results apart only by checking the subtype.
     */
    override fun pricingFor(type: PricingType): PricingData {
        // LIVE has to be tested here before delegating, because the base when sends every type
        // except SO to the default cart; without this branch, LIVE would get fallback_pricing.
        return when (type) {
            // Every LIVE call builds a new special offer before copying it, so the returned object
            // is never an instance reused from an earlier call. The live result therefore also
            // carries discount 59, infoSeconds 59, empty confetti lists and the special offer's
            // selectedStyle and cardStyle.
            PricingType.LIVE -> createLivePricing()
            else -> super.pricingFor(type)
        }
    }

    // The live fallback reuses the special offer template with a single yearly product.
    private fun createLivePricing(): PricingData {
        // The cast holds because createSpecialOfferPricing here returns TemplateData.
        val base = createSpecialOfferPricing() as PricingData.TemplateData
        // first() throws NoSuchElementException on an empty list, and the special offer has
        // exactly one item. The copy keeps that item's colors and selection and replaces only the
        // product, title and period.
        val yearItem = base.items.first().copy(
            productId = "google_gwj_live_y1",
            title = getLocalizedString(StringIds.fallbackLivePricingProductTitle),
            pricePerPeriodType = PricingData.PriceUnit.Period2.WEEK,
        )
        // Everything not named here is inherited from the special offer, so edits to the special
        // offer change live pricing too.
        return base.copy(
            pricingId = "fallback_live_pricing",
            title = getLocalizedString(StringIds.fallbackLivePricingTitle),
            subtitle = getLocalizedString(StringIds.fallbackLivePricingDescription),
            internalAnalyticsInformation = "fallback_live_pricing",
            internalAnalyticsPaywallName = "fallback_live_pricing",
            items = listOf(yearItem),
            infoText = getLocalizedString(StringIds.fallbackLivePricingDisclaimer)
        )
    }

    /**
     * Each call builds a new object and re-reads the strings; nothing is cached. Only the
     * gwj_30_nt item starts selected.
     */
    override fun createDefaultPricing(): PricingData {
        // Color.parseColor throws IllegalArgumentException on a malformed string, so a bad hex
        // literal here fails on every call rather than at compile time.
        return PricingData.Cart(
            pricingId = "fallback_pricing",
            title = getLocalizedString(StringIds.fallbackPricingTitle),
            subtitle = getLocalizedString(StringIds.fallbackPricingDescription),
            discount = 0,
            backgroundImage = null,
            internalAnalyticsInformation = "fallback_pricing",
            internalAnalyticsPaywallName = "fallback_pricing",
            relatedPriceListIdentifier = null,
            items = listOf(
                PricingData.PricingItem(
                    productId = "gwj_30_nt",
                    title = getLocalizedString(StringIds.fallbackPricing30DaysTitle),
                    pricePerPeriodType = PricingData.PriceUnit.Period2.WEEK,
                    description = getLocalizedString(StringIds.fallbackPricing30DaysTrialBanner),
                    labelText = null,
                    gradientStartColor = Color.parseColor("#4FAFB5"),
                    gradientEndColor = Color.parseColor("#4FAFB5"),
                    tagTextColor = Color.parseColor("#FFFFFF"),
                    isRecommendedOnBar = true,
                    isPricePerPeriodVisible = true,
                ),
                PricingData.PricingItem(
                    productId = "gwj_365_nt",
                    title = getLocalizedString(StringIds.fallbackPricing365DaysTitle),
                    pricePerPeriodType = PricingData.PriceUnit.Period2.WEEK,
                    description = getLocalizedString(StringIds.fallbackPricing365DaysTrialBanner),
                    labelText = null,
                    gradientStartColor = Color.parseColor("#F666BA"),
                    gradientEndColor = Color.parseColor("#F666BA"),
                    tagTextColor = Color.parseColor("#FFFFFF"),
                    isRecommendedOnBar = false,
                    isPricePerPeriodVisible = true,
                )
            ),
            closeButtonTint = Color.parseColor("#FFFFFF"),
            titleColor = Color.parseColor("#FFFFFF"),
            subtitleColor = Color.parseColor("#F666BA"),
            backgroundGradientStartColor = Color.parseColor("#FFFFFF"),
            backgroundGradientEndColor = Color.parseColor("#000000"),
            primaryButtonGradientStartColor = Color.parseColor("#693CC7"),
            primaryButtonGradientEndColor = Color.parseColor("#9B6BFF"),
            primaryButtonTitleColor = Color.parseColor("#FFFFFF"),
            primaryButtonTitleColorDefault = Color.parseColor("#FFFFFF"),
            deselectedStyle = PricingData.PricingItem.PricingStyleConfig(
                barProductBackgroundGradientStartColor = Color.parseColor("#693CC7"),
                barProductBackgroundGradientEndColor = Color.parseColor("#F666BA"),
                barProductTitleColor = Color.parseColor("#FFFFFF"),
                cardProductBackgroundGradientStartColor = Color.parseColor("#FFFFFF"),
                cardProductBackgroundGradientEndColor = Color.parseColor("#FFFFFF"),
                cardProductTitleBackgroundGradientStartColor = Color.parseColor("#FFFFFF"),
                cardProductTitleBackgroundGradientEndColor = Color.parseColor("#9B6BFF"),
                cardProductTitleColor = Color.parseColor("#FFFFFF"),
                productBorderColor = Color.parseColor("#693CC7"),
                productInfoTextColor = Color.parseColor("#FFFFFF"),
                productOriginalPriceColor = Color.parseColor("#462290"),
                productPriceColor = Color.parseColor("#FFFFFF"),
                productPricePerPeriodColor = Color.parseColor("#462290"),
                productShadowColor = Color.parseColor("#999999"),
            ),
            selectedStyle = PricingData.PricingItem.PricingStyleConfig(
                barProductBackgroundGradientStartColor = Color.parseColor("#693CC7"),
                barProductBackgroundGradientEndColor = Color.parseColor("#F666BA"),
                barProductTitleColor = Color.parseColor("#2E1369"),
                cardProductBackgroundGradientStartColor = Color.parseColor("#2E1369"),
                cardProductBackgroundGradientEndColor = Color.parseColor("#2E1369"),
                cardProductTitleBackgroundGradientStartColor = Color.parseColor("#2E1369"),
                cardProductTitleBackgroundGradientEndColor = Color.parseColor("#462290"),
                cardProductTitleColor = Color.parseColor("#2E1369"),
                productBorderColor = Color.parseColor("#462290"),
                productInfoTextColor = Color.parseColor("#FFFFFF"),
                productOriginalPriceColor = Color.parseColor("#FFFFFF"),
                productPriceColor = Color.parseColor("#2E1369"),
                productPricePerPeriodColor = Color.parseColor("#FFFFFF"),
                productShadowColor = Color.parseColor("#C5AAFF"),
            )
        )
    }

    /**
     * This holds one selected item with a DAY period that the live variant overrides to WEEK.
     * createLivePricing derives from this object, so changes here carry over to it.
     */
    override fun createSpecialOfferPricing() = PricingData.TemplateData(
        pricingId = "fallback_special_offer",
        title = getLocalizedString(StringIds.fallbackSpecialOfferTitle),
        subtitle = getLocalizedString(StringIds.fallbackSpecialOfferDescription),
        discount = 59,
        templateBackgroundImageUrl = null,
        internalAnalyticsInformation = "fallback_special_offer",
        internalAnalyticsPaywallName = "fallback_special_offer",
        relatedPriceListIdentifier = null,
        items = listOf(
            PricingData.PricingItem(
                productId = "google_gwj_dw_so_m1",
                title = getLocalizedString(StringIds.fallbackSpecialOfferProductTitle),
                pricePerPeriodType = PricingData.PriceUnit.Period2.DAY,
                description = getLocalizedString(StringIds.fallbackSpecialOfferTrialBanner),
                labelText = null,
                gradientStartColor = Color.parseColor("#F666BA"),
                gradientEndColor = Color.parseColor("#F666BA"),
                tagTextColor = Color.parseColor("#FFFFFF"),
                isRecommendedOnBar = true,
                isPricePerPeriodVisible = true,
            )
        ),
        infoText = getLocalizedString(StringIds.fallbackSpecialOfferDisclaimer),
        closeButtonTint = Color.parseColor("#FFFFFF"),
        titleColor = Color.parseColor("#FFFFFF"),
        subtitleColor = Color.parseColor("#FFFFFF"),
        backgroundGradientStartColor = Color.parseColor("#008B94"),
        backgroundGradientEndColor = Color.parseColor("#109ADF"),
        infoTextColor = Color.parseColor("#9B6BFF"),
        infoSeconds = 59,
        timerColor = Color.parseColor("#FFFFFF"),
        primaryButtonGradientStartColor = Color.parseColor("#693CC7"),
        primaryButtonGradientEndColor = Color.parseColor("#F666BA"),
        primaryButtonTitleColor = Color.parseColor("#FFFFFF"),
        footerColor = Color.parseColor("#2E1369"),
        footerLinkColor = Color.parseColor("#693CC7"),
        selectedStyle = specialOfferStyle(),
        cardStyle = specialOfferStyle(),
        confettiColors = emptyList(),
        confettiImages = emptyList()
    )

    // The selected and card styles of the special offer are identical.
    private fun specialOfferStyle() = PricingData.PricingItem.PricingStyleConfig(
        barProductBackgroundGradientStartColor = Color.parseColor("#693CC7"),
        barProductBackgroundGradientEndColor = Color.parseColor("#F666BA"),
        barProductTitleColor = Color.parseColor("#FFFFFF"),
        cardProductBackgroundGradientStartColor = Color.parseColor("#FFFFFF"),
        cardProductBackgroundGradientEndColor = Color.parseColor("#FFFFFF"),
        cardProductTitleBackgroundGradientStartColor = Color.parseColor("#FFFFFF"),
        cardProductTitleBackgroundGradientEndColor = Color.parseColor("#9B6BFF"),
        cardProductTitleColor = Color.parseColor("#FFFFFF"),
        productBorderColor = Color.parseColor("#693CC7"),
        productInfoTextColor = Color.parseColor("#FFFFFF"),
        productOriginalPriceColor = Color.parseColor("#462290"),
        productPriceColor = Color.parseColor("#FFFFFF"),
        productPricePerPeriodColor = Color.parseColor("#462290"),
        productShadowColor = Color.parseColor("#999999"),
    )

}
