/*
 * Fills a pricing row from a PricingItem and paints it with one of two style configs. Subclasses
 * supply the views and a PricingStyle. bind sets the texts, tag colours and visibility, then calls
 * applyStyle with selectedConfig or defaultConfig depending on isSelected, so a row is restyled
 * each time it is rebound. The style decides which gradient colours fill the content background
 * and whether the title gets its own gradient.
 */
package app.pricing3

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diet.graphql.StringIds
import app.extensions.setStrikethroughText
import app.extensions.setTextOrHide
import app.extensions.setTextOrInvisible
import app.extensions.setVisibleOrGone
import com.google.android.material.card.MaterialCardView
import pricing3.PricingData.PriceUnit
import pricing3.PricingData.PricingItem
import pricing3.PricingData.PricingItem.PricingStyleConfig

abstract class PricingViewHolder(
    view: View,
    private val pricingDiscount: Int,
    private val defaultConfig: PricingStyleConfig,
    private val selectedConfig: PricingStyleConfig
) : RecyclerView.ViewHolder(view) {

    protected abstract val container: ViewGroup
    abstract val cardView: MaterialCardView
    protected abstract val style: PricingStyle
    protected abstract val tagView: TextView
    protected abstract val titleView: TextView
    protected abstract val descriptionView: TextView
    protected abstract val oldPriceView: TextView
    protected abstract val newPriceView: TextView
    protected abstract val pricePerPeriodView: TextView

    /**
     * Builds a two-colour gradient running left to right; the default radius of 0 gives square
     * corners, which is what the card title background uses.
     */
    private fun createGradientDrawable(
        colorStart: Int,
        colorEnd: Int,
        cornerRadius: Float = 0f
    ): GradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(colorStart, colorEnd)
    ).apply {
        this.cornerRadius = cornerRadius
    }

    private fun applyStyle(stylingSet: PricingStyleConfig) {
        // The content gradient takes the card's corner radius so that it follows the card's
        // rounded outline.
        container.background = when (style) {
            PricingStyle.BAR -> createGradientDrawable(
                stylingSet.barProductBackgroundGradientStartColor,
                stylingSet.barProductBackgroundGradientEndColor,
                cornerRadius = cardView.radius
            )
            PricingStyle.CARD -> createGradientDrawable(
                stylingSet.cardProductBackgroundGradientStartColor,
                stylingSet.cardProductBackgroundGradientEndColor,
                cornerRadius = cardView.radius
            )
        }
        cardView.setStrokeColor(stylingSet.productBorderColor)
        when (style) {
            PricingStyle.BAR -> {
                titleView.background = null
                titleView.setTextColor(stylingSet.barProductTitleColor)
            }
            PricingStyle.CARD -> {
                titleView.background = createGradientDrawable(
                    stylingSet.cardProductTitleBackgroundGradientStartColor,
                    stylingSet.cardProductTitleBackgroundGradientEndColor
                )
                titleView.setTextColor(stylingSet.cardProductTitleColor)
            }
        }
        descriptionView.setTextColor(stylingSet.productInfoTextColor)
        oldPriceView.setTextColor(stylingSet.productOriginalPriceColor)
        newPriceView.setTextColor(stylingSet.productPriceColor)
        pricePerPeriodView.setTextColor(stylingSet.productPricePerPeriodColor)

        // The View shadow colour setters exist only from API 28, so older devices keep the default
        // shadow colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cardView.outlineAmbientShadowColor = stylingSet.productShadowColor
            cardView.outlineSpotShadowColor = stylingSet.productShadowColor
        }
    }

    private fun formatPricePerPeriod(pricingItem: PricingItem): String {
        return when (pricingItem.pricePerPeriodType) {
            // This when is an expression with no else branch, so any new Period2 value will not
            // compile until it gets a matching string branch here.
            PriceUnit.Period2.DAY ->
                itemView.context.getString(StringIds.price_per_day, pricingItem.pricePerPeriod)
            PriceUnit.Period2.WEEK ->
                itemView.context.getString(StringIds.price_per_week, pricingItem.pricePerPeriod)
        }
    }

    fun bind(pricingItem: PricingItem) {
        tagView.setTextOrInvisible(pricingItem.formatTag(pricingItem.discountTag(pricingDiscount)))

        // mutate() gives this view its own copy of the tag drawable, so recolouring it here does
        // not affect other rows that share the same background resource.
        val tagBackground = tagView.background?.mutate() as? GradientDrawable
        tagBackground?.let {
            it.colors = intArrayOf(pricingItem.gradientStartColor, pricingItem.gradientEndColor)
            tagView.background = it
        }
        tagView.setTextColor(pricingItem.tagTextColor)

        titleView.text = pricingItem.title
        descriptionView.setTextOrHide(pricingItem.description)
        oldPriceView.setStrikethroughText(pricingItem.oldPriceText(pricingDiscount))
        newPriceView.text = pricingItem.newPrice
        pricePerPeriodView.text = formatPricePerPeriod(pricingItem)
        pricePerPeriodView.setVisibleOrGone(pricingItem.isPricePerPeriodVisible)

        // Every bind applies a complete style, so a recycled holder does not keep colours from the
        // item it showed before.
        applyStyle(if (pricingItem.isSelected) selectedConfig else defaultConfig)
        cardView.isSelected = pricingItem.isSelected
    }

    protected enum class PricingStyle {
        BAR,
        CARD
    }
}
