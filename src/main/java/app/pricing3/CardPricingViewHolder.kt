/*
 * Connects the vertical pricing layout to PricingViewHolder, which does all of the text, colour
 * and gradient work through the views exposed here. PricingAdapter creates this holder when its
 * list holds two items or fewer.
 */
package app.pricing3

import android.view.ViewGroup
import app.databinding.VerticalPricingBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import pricing3.PricingData.PricingItem.PricingStyleConfig

class CardPricingViewHolder(
    binding: VerticalPricingBinding,
    pricingDiscount: Int,
    defaultConfig: PricingStyleConfig,
    selectedConfig: PricingStyleConfig
) : PricingViewHolder(binding.root, pricingDiscount, defaultConfig, selectedConfig) {
    override val container: ViewGroup = binding.clCardContent
    override val cardView: MaterialCardView = binding.cvCard
    override val tagView: MaterialTextView = binding.tvTag
    override val titleView: MaterialTextView = binding.tvTitle
    override val descriptionView: MaterialTextView = binding.tvDescription
    override val oldPriceView: MaterialTextView = binding.tvPriceOld
    override val newPriceView: MaterialTextView = binding.tvPriceNew
    override val pricePerPeriodView: MaterialTextView = binding.tvPricePerPeriod
    /**
     * CARD makes applyStyle use the card gradient colours and paint a second gradient behind the
     * title.
     */
    override val style: PricingStyle = PricingStyle.CARD
}
