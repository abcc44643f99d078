package app.pricing

import android.content.Context
import android.graphics.Color
import app.diet.graphql.StringIds
import app.language.LanguageManager
import pricing2.PricingType
import pricing3.PricingData

/**
 * Every pricing built here comes from fixed local values plus strings resolved in the language the
 * base class captured. Every item is flagged isFallback.
 */
class LiveFallbackPricingProvider(
    context: Context,
    languageManager: LanguageManager
) : BasePricingProvider(context, languageManager) {

    /**
     * This adds the LIVE type on top of the base mapping. SO still yields the special offer and
     * every other type the default cart.
     */
    override fun pricingFor(type: PricingType): PricingData {
        return when (type) {
            PricingType.LIVE -> createLivePricing()
            else -> super.pricingFor(type)
        }
    }

    // The live fallback reuses the special offer template with a single yearly product.
    private fun createLivePricing(): PricingData {
        // The cast holds because createSpecialOfferPricing here returns TemplateData. If that
        // override returned another PricingData subtype, this line would throw ClassCastException
        // at runtime.
        val base = createSpecialOfferPricing() as PricingData.TemplateData
        // first() throws NoSuchElementException on an empty list, and the special offer has
        // exactly one item. The copy keeps that item's price, colors, isSelected and isFallback.
        // It replaces only the product, title, period and duration, where "P1Y" is one year in ISO
        // 8601.
        val yearItem = base.items.first().copy(
            productId = "google_gwj_live_y1",
            title = getLocalizedString(StringIds.fallbackLivePricingProductTitle),
            period = PricingData.PriceUnit.Period2.WEEK,
            durationIso8601 = "P1Y"
        )
        // Everything not named here is inherited from the special offer: colors, styles,
        // discountPercentage 59, the gradient and the empty FAQ list. Edits to the special offer
        // therefore change live pricing too.
        return base.copy(
            pricingId = "fallback_live_pricing",
            title = getLocalizedString(StringIds.fallbackLivePricingTitle),
            description = getLocalizedString(StringIds.fallbackLivePricingDescription),
            emailSent = "fallback_live_pricing",
            lastModificationId = "fallback_live_pricing",
            items = listOf(yearItem),
            disclaimer = getLocalizedString(StringIds.fallbackLivePricingDisclaimer)
        )
    }

    /**
     * Each call builds a new object and re-reads the strings; nothing is cached. Only the
     * gwj_30_nt item starts selected, so exactly one item is selected.
     */
    override fun createDefaultPricing(): PricingData {
        // Color.parseColor throws IllegalArgumentException on a malformed string, so a bad hex
        // literal here fails on every call rather than at compile time. An
        // indicatorBackgroundColor of 0 is a color int with zero alpha, so it is fully
        // transparent. The unselected style here matches both styles of the special offer field
        // for field.
        return PricingData.Cart(
            pricingId = "fallback_pricing",
            title = getLocalizedString(StringIds.fallbackPricingTitle),
            description = getLocalizedString(StringIds.fallbackPricingDescription),
            paddingBottom = 20,
            paddingTop = null,
            emailSent = "fallback_pricing",
            lastModificationId = "fallback_pricing",
            imageUrl = "",
            items = listOf(
                PricingData.PricingItem(
                    productId = "gwj_30_nt",
                    title = getLocalizedString(StringIds.fallbackPricing30DaysTitle),
                    period = PricingData.PriceUnit.Period2.WEEK,
                    price = getLocalizedString(StringIds.fallbackPricing30DaysPrice),
                    trialBanner = getLocalizedString(StringIds.fallbackPricing30DaysTrialBanner),
                    topBannerBackgroundColor = Color.parseColor("#4FAFB5"),
                    bottomBannerBackgroundColor = Color.parseColor("#4FAFB5"),
                    selectedStarColor = Color.parseColor("#FFFFFF"),
                    isSelected = true,
                    isFallback = true
                ),
                PricingData.PricingItem(
                    productId = "gwj_365_nt",
                    title = getLocalizedString(StringIds.fallbackPricing365DaysTitle),
                    period = PricingData.PriceUnit.Period2.WEEK,
                    price = getLocalizedString(StringIds.fallbackPricing365DaysPrice),
                    trialBanner = getLocalizedString(StringIds.fallbackPricing365DaysTrialBanner),
                    topBannerBackgroundColor = Color.parseColor("#F666BA"),
                    bottomBannerBackgroundColor = Color.parseColor("#F666BA"),
                    selectedStarColor = Color.parseColor("#FFFFFF"),
                    isSelected = false,
                    isFallback = true
                )
            ),
            terms = Color.parseColor("#693CC7"),
            mainTitle = Color.parseColor("#FFFFFF"),
            subTitle = Color.parseColor("#F666BA"),
            dailyPriceTitle = Color.parseColor("#4F2A9B"),
            disclaimer = Color.parseColor("#2A1E43"),
            priceTitle = Color.parseColor("#693CC7"),
            bullet = Color.parseColor("#9B6BFF"),
            background = Color.parseColor("#FFFFFF"),
            backgroundColor = Color.parseColor("#000000"),
            selectedPricingStyle = PricingData.PricingItem.PricingStyleConfig(
                titleTextColor = Color.parseColor("#2E1369"),
                priceTextColor = Color.parseColor("#2E1369"),
                dailyPriceTextColor = Color.parseColor("#FFFFFF"),
                titleBackgroundColor = Color.parseColor("#2E1369"),
                priceBackgroundColor = Color.parseColor("#2E1369"),
                dailyPriceBackgroundColor = Color.parseColor("#462290"),
                borderColor = Color.parseColor("#462290"),
                trialBannerTextColor = Color.parseColor("#FFFFFF"),
                topBannerGradientStartColor = Color.parseColor("#693CC7"),
                bottomBannerGradientStartColor = Color.parseColor("#F666BA"),
                selectedBorderStartColor = Color.parseColor("#C5AAFF"),
                priceUnitTextColor = Color.parseColor("#FFFFFF"),
                indicatorColor = Color.parseColor("#FFFFFF"),
                indicatorBackgroundColor = 0
            ),
            unselectedPricingStyle = PricingData.PricingItem.PricingStyleConfig(
                titleTextColor = Color.parseColor("#FFFFFF"),
                priceTextColor = Color.parseColor("#FFFFFF"),
                dailyPriceTextColor = Color.parseColor("#462290"),
                titleBackgroundColor = Color.parseColor("#FFFFFF"),
                priceBackgroundColor = Color.parseColor("#FFFFFF"),
                dailyPriceBackgroundColor = Color.parseColor("#9B6BFF"),
                borderColor = Color.parseColor("#693CC7"),
                trialBannerTextColor = Color.parseColor("#FFFFFF"),
                topBannerGradientStartColor = Color.parseColor("#693CC7"),
                bottomBannerGradientStartColor = Color.parseColor("#F666BA"),
                selectedBorderStartColor = Color.parseColor("#999999"),
                priceUnitTextColor = Color.parseColor("#462290"),
                indicatorColor = Color.parseColor("#462290"),
                indicatorBackgroundColor = Color.parseColor("#693CC7")
            )
        )
    }

    /**
     * This holds one item, selected and fallback-flagged, with a DAY period that the live variant
     * overrides to WEEK. The selected and unselected styles are identical, so selection changes
     * nothing in item styling through these configs. createLivePricing derives from this object,
     * so changes here carry over to it.
     */
    override fun createSpecialOfferPricing() = PricingData.TemplateData(
        pricingId = "fallback_special_offer",
        title = getLocalizedString(StringIds.fallbackSpecialOfferTitle),
        description = getLocalizedString(StringIds.fallbackSpecialOfferDescription),
        paddingBottom = 20,
        paddingTop = null,
        emailSent = "fallback_special_offer",
        lastModificationId = "fallback_special_offer",
        imageUrl = null,
        items = listOf(
            PricingData.PricingItem(
                productId = "google_gwj_dw_so_m1",
                title = getLocalizedString(StringIds.fallbackSpecialOfferProductTitle),
                period = PricingData.PriceUnit.Period2.DAY,
                price = "",
                trialBanner = getLocalizedString(StringIds.fallbackSpecialOfferTrialBanner),
                topBannerBackgroundColor = Color.parseColor("#F666BA"),
                isSelected = true,
                bottomBannerBackgroundColor = Color.parseColor("#F666BA"),
                selectedStarColor = Color.parseColor("#FFFFFF"),
                isFallback = true
            )
        ),
        disclaimer = getLocalizedString(StringIds.fallbackSpecialOfferDisclaimer),
        mainTitle = Color.parseColor("#FFFFFF"),
        subTitle = Color.parseColor("#FFFFFF"),
        dailyPriceTitle = Color.parseColor("#F666BA"),
        priceTitle = Color.parseColor("#2E1369"),
        terms = Color.parseColor("#2E1369"),
        background = Color.parseColor("#C5AAFF"),
        discountPercentage = 59,
        popularLabel = Color.parseColor("#FFFFFF"),
        bullet = Color.parseColor("#693CC7"),
        disclaimerTextColor = Color.parseColor("#9B6BFF"),
        dailyPriceTextColor = Color.parseColor("#FFFFFF"),
        backgroundColor = Color.parseColor("#C5AAFF"),
        priceUnitTextColor = Color.parseColor("#FFFFFF"),
        selectedPricingStyle = PricingData.PricingItem.PricingStyleConfig(
            titleTextColor = Color.parseColor("#FFFFFF"),
            priceTextColor = Color.parseColor("#FFFFFF"),
            dailyPriceTextColor = Color.parseColor("#462290"),
            titleBackgroundColor = Color.parseColor("#FFFFFF"),
            priceBackgroundColor = Color.parseColor("#FFFFFF"),
            dailyPriceBackgroundColor = Color.parseColor("#9B6BFF"),
            borderColor = Color.parseColor("#693CC7"),
            trialBannerTextColor = Color.parseColor("#FFFFFF"),
            topBannerGradientStartColor = Color.parseColor("#693CC7"),
            bottomBannerGradientStartColor = Color.parseColor("#F666BA"),
            selectedBorderStartColor = Color.parseColor("#999999"),
            priceUnitTextColor = Color.parseColor("#462290"),
            indicatorColor = Color.parseColor("#462290"),
            indicatorBackgroundColor = Color.parseColor("#693CC7")
        ),
        unselectedPricingStyle = PricingData.PricingItem.PricingStyleConfig(
            titleTextColor = Color.parseColor("#FFFFFF"),
            priceTextColor = Color.parseColor("#FFFFFF"),
            dailyPriceTextColor = Color.parseColor("#462290"),
            titleBackgroundColor = Color.parseColor("#FFFFFF"),
            priceBackgroundColor = Color.parseColor("#FFFFFF"),
            dailyPriceBackgroundColor = Color.parseColor("#9B6BFF"),
            borderColor = Color.parseColor("#693CC7"),
            trialBannerTextColor = Color.parseColor("#FFFFFF"),
            topBannerGradientStartColor = Color.parseColor("#693CC7"),
            bottomBannerGradientStartColor = Color.parseColor("#F666BA"),
            selectedBorderStartColor = Color.parseColor("#999999"),
            priceUnitTextColor = Color.parseColor("#462290"),
            indicatorColor = Color.parseColor("#462290"),
            indicatorBackgroundColor = Color.parseColor("#693CC7")
        ),
        backgroundsGradient = listOf(
            Color.parseColor("#008B94"),
            Color.parseColor("#1BD0DC"),
            Color.parseColor("#109ADF")
        ),
        faqEntries = emptyList()
    )

}
