/*
 * Builds a PricingData.Cart from a price list. Header values are copied with defaults for nulls.
 * Each product becomes a PricingItem read from its own field map. All screen colors and both style
 * sets come from the price list's field map under fixed names. SoPricingBuilder calls this first
 * and casts the result to Cart, so it must keep returning Cart. A missing color field gives 0,
 * while a present but malformed color string makes Color.parseColor throw
 * IllegalArgumentException.
 */
package app.pricing.template

import pricing3.PricingData
import app.pricing4.PricesQuery

open class RegularPricingBuilder : PricingBuilder {

    override fun build(pricingId: String, item: PricesQuery.AsPriceList): PricingData {

        // The price list's field map serves every screen-level color lookup below, and each
        // product gets a separate map.
        val fieldMap = item.toFieldMap()
        // A null discount becomes 0, null analytics strings become empty, and a null product list
        // yields no items. A default colour applies only when a field exists with an empty value.
        // For example, a missing label_text_color gives tagTextColor 0, while one present but
        // empty gives white. In the same way, primaryButtonTitleColor and
        // primaryButtonTitleColorDefault read the same field and differ only when it exists but is
        // empty. The selected shadow color falls back to #693CC7 only in that case too.
        return PricingData.Cart(
            pricingId = pricingId,
            title = item.title,
            subtitle = item.subtitle,
            discount = item.discount ?: 0,
            backgroundImage = item.backgroundImage,
            internalAnalyticsInformation = item.internalAnalyticsInformation ?: "",
            internalAnalyticsPaywallName = item.internalAnalyticsPaywallName ?: "",
            relatedPriceListIdentifier = item.relatedPriceListIdentifier,
            items = item.products?.filterNotNull()?.map { product ->
                val fm = product.toFieldMap()
                // Text fields that are missing or typed COLOR read as "". pricePerPeriodType is
                // always WEEK. isRecommendedOnBar is true only for a product whose storeIdentifier
                // equals featuredProductStoreIdentifier. A null visibility flag counts as visible.
                PricingData.PricingItem(
                    productId = product.storeIdentifier,
                    title = fm.getText("title"),
                    pricePerPeriodType = PricingData.PriceUnit.Period2.WEEK,
                    description = fm.getText("info_text"),
                    labelText = fm.getText("label_text"),
                    gradientStartColor = fm.getColor("label_gradient_from"),
                    gradientEndColor = fm.getColor("label_gradient_to"),
                    tagTextColor = fm.getColor("label_text_color", "#ffffff"),
                    isRecommendedOnBar = item.featuredProductStoreIdentifier == product.storeIdentifier,
                    isPricePerPeriodVisible = item.pricePerDaysVisibility ?: true,
                )
            } ?: emptyList(),
            closeButtonTint = fieldMap.getColor("close_button_tint"),
            titleColor = fieldMap.getColor("title_color"),
            subtitleColor = fieldMap.getColor("subtitle_color"),
            backgroundGradientStartColor = fieldMap.getColor("background_gradient_from"),
            backgroundGradientEndColor = fieldMap.getColor("background_gradient_to"),
            primaryButtonGradientStartColor = fieldMap.getColor("primary_button_gradient_from"),
            primaryButtonGradientEndColor = fieldMap.getColor("primary_button_gradient_to"),
            primaryButtonTitleColor = fieldMap.getColor("primary_button_title_color"),
            primaryButtonTitleColorDefault = fieldMap.getColor("primary_button_title_color", "#FFFFFF"),
            deselectedStyle = PricingData.PricingItem.PricingStyleConfig(
                barProductBackgroundGradientStartColor = fieldMap.getColor("deselected_bar_product_background_gradient_from"),
                barProductBackgroundGradientEndColor = fieldMap.getColor("deselected_bar_product_background_gradient_to"),
                barProductTitleColor = fieldMap.getColor("deselected_bar_product_title_color"),
                cardProductBackgroundGradientStartColor = fieldMap.getColor("deselected_card_product_background_gradient_from"),
                cardProductBackgroundGradientEndColor = fieldMap.getColor("deselected_card_product_background_gradient_to"),
                cardProductTitleBackgroundGradientStartColor = fieldMap.getColor("deselected_card_product_title_background_gradient_from"),
                cardProductTitleBackgroundGradientEndColor = fieldMap.getColor("deselected_card_product_title_background_gradient_to"),
                cardProductTitleColor = fieldMap.getColor("deselected_card_product_title_color"),
                productBorderColor = fieldMap.getColor("deselected_product_border_color"),
                productInfoTextColor = fieldMap.getColor("deselected_product_info_text_color"),
                productOriginalPriceColor = fieldMap.getColor("deselected_product_original_price_color"),
                productPriceColor = fieldMap.getColor("deselected_product_price_color"),
                productPricePerPeriodColor = fieldMap.getColor("deselected_product_price_per_period_color"),
                productShadowColor = fieldMap.getColor("deselected_product_shadow_color"),
            ),
            selectedStyle = PricingData.PricingItem.PricingStyleConfig(
                barProductBackgroundGradientStartColor = fieldMap.getColor("selected_bar_product_background_gradient_from"),
                barProductBackgroundGradientEndColor = fieldMap.getColor("selected_bar_product_background_gradient_to"),
                barProductTitleColor = fieldMap.getColor("selected_bar_product_title_color"),
                cardProductBackgroundGradientStartColor = fieldMap.getColor("selected_card_product_background_gradient_from"),
                cardProductBackgroundGradientEndColor = fieldMap.getColor("selected_card_product_background_gradient_to"),
                cardProductTitleBackgroundGradientStartColor = fieldMap.getColor("selected_card_product_title_background_gradient_from"),
                cardProductTitleBackgroundGradientEndColor = fieldMap.getColor("selected_card_product_title_background_gradient_to"),
                cardProductTitleColor = fieldMap.getColor("selected_card_product_title_color"),
                productBorderColor = fieldMap.getColor("selected_product_border_color"),
                productInfoTextColor = fieldMap.getColor("selected_product_info_text_color"),
                productOriginalPriceColor = fieldMap.getColor("selected_product_original_price_color"),
                productPriceColor = fieldMap.getColor("selected_product_price_color"),
                productPricePerPeriodColor = fieldMap.getColor("selected_product_price_per_period_color"),
                productShadowColor = fieldMap.getColor("selected_product_shadow_color", "#693CC7"),
            )
        )
    }
}
