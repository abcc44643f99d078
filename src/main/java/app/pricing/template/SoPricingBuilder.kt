/*
 * Builds the timer-style PricingData.TemplateData by first running the regular builder, copying
 * most of its Cart values, and then reading extra fields from the price list's field map. The info
 * text also serves as the timer length in seconds. Product cards get their own style, and confetti
 * colors and images are each collected from four numbered fields.
 */
package app.pricing.template

import pricing3.PricingData
import app.pricing4.PricesQuery

open class SoPricingBuilder : RegularPricingBuilder() {

    override fun build(pricingId: String, item: PricesQuery.AsPriceList): PricingData {
        // The cast succeeds only while the parent returns Cart, and otherwise throws
        // ClassCastException. The parent's deselectedStyle and primaryButtonTitleColorDefault are
        // not carried over, and cardStyle takes the place of the deselected style.
        val baseData: PricingData.Cart = super.build(pricingId, item) as PricingData.Cart
        // The parent's field map is local to its build, so the same fields are mapped again here.
        val fieldMap: FieldMap = item.toFieldMap()
        val info = fieldMap.getText("info")
        // Missing or non-numeric info gives 59 seconds. For example, "30" gives 30, while "soon"
        // or " 30" give 59. infoText keeps the raw string either way.
        val infoSeconds = info.toIntOrNull() ?: 59
        // The bar colors in cardStyle are fixed at 0. The confetti lists drop unset entries:
        // colors equal to 0 are removed, which also drops a field parsing to 0 such as
        // "#00000000". Empty image strings are removed too, so each list holds zero to four
        // entries in field order.
        return PricingData.TemplateData(
            pricingId = baseData.pricingId,
            title = baseData.title,
            subtitle = baseData.subtitle,
            discount = baseData.discount,
            templateBackgroundImageUrl = baseData.backgroundImage,
            internalAnalyticsInformation = baseData.internalAnalyticsInformation,
            internalAnalyticsPaywallName = baseData.internalAnalyticsPaywallName,
            relatedPriceListIdentifier = baseData.relatedPriceListIdentifier,
            items = baseData.items,
            infoText = info,
            closeButtonTint = baseData.closeButtonTint,
            titleColor = baseData.titleColor,
            subtitleColor = baseData.subtitleColor,
            backgroundGradientStartColor = baseData.backgroundGradientStartColor,
            backgroundGradientEndColor = baseData.backgroundGradientEndColor,
            infoTextColor = fieldMap.getColor("info_text_color", "#ffffff"),
            infoSeconds = infoSeconds,
            timerColor = fieldMap.getColor("timer_color"),
            primaryButtonGradientStartColor = baseData.primaryButtonGradientStartColor,
            primaryButtonGradientEndColor = baseData.primaryButtonGradientEndColor,
            primaryButtonTitleColor = baseData.primaryButtonTitleColor,
            footerColor = fieldMap.getColor("footer_color"),
            footerLinkColor = fieldMap.getColor("footer_link_color"),
            selectedStyle = baseData.selectedStyle,
            cardStyle = PricingData.PricingItem.PricingStyleConfig(
                barProductBackgroundGradientStartColor = 0,
                barProductBackgroundGradientEndColor = 0,
                barProductTitleColor = 0,
                cardProductBackgroundGradientStartColor = fieldMap.getColor("product_background_gradient_from"),
                cardProductBackgroundGradientEndColor = fieldMap.getColor("product_background_gradient_to"),
                cardProductTitleBackgroundGradientStartColor = fieldMap.getColor("product_title_background_gradient_from"),
                cardProductTitleBackgroundGradientEndColor = fieldMap.getColor("product_title_background_gradient_to"),
                cardProductTitleColor = fieldMap.getColor("product_title_color"),
                productBorderColor = fieldMap.getColor("product_border_color"),
                productInfoTextColor = fieldMap.getColor("product_info_text_color"),
                productOriginalPriceColor = fieldMap.getColor("product_original_price_color"),
                productPriceColor = fieldMap.getColor("product_price_color"),
                productPricePerPeriodColor = fieldMap.getColor("product_price_per_period_color"),
                productShadowColor = fieldMap.getColor("product_shadow_color", "#693CC7")
            ),
            confettiColors = listOf(
                fieldMap.getColor("confetti_color1"),
                fieldMap.getColor("confetti_color2"),
                fieldMap.getColor("confetti_color3"),
                fieldMap.getColor("confetti_color4")
            ).filter { it != 0 },
            confettiImages = listOf(
                fieldMap.getText("confetti_image1"),
                fieldMap.getText("confetti_image2"),
                fieldMap.getText("confetti_image3"),
                fieldMap.getText("confetti_image4")
            ).filter { it.isNotEmpty() }
        )
    }
}
