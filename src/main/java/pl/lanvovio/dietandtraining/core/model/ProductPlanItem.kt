package pl.lanvovio.dietandtraining.core.model

import pricing3.PricingData
import java.io.Serializable

/**
 * One plan the user can buy, as analytics and the plan lists show it. Durations are in days.
 */
data class ProductPlanItem(
    val purchaseId: String,
    val title: String,
    val subtitle: String,
    val type: String,
    val price: Double,
    val currency: String,
    val duration: Int,
    val trialDuration: Int = 0,
    val paymentFrequency: String = "",
    val isBestseller: Boolean = false,
) : Serializable {

    fun hasTrialPeriod(): Boolean = trialDuration > 0

    companion object {
        const val TYPE_SUBSCRIPTION = "subs"

        /**
         * The plan of a pricing screen's product, with the prices the store reported for it.
         */
        fun of(item: PricingData.PriceUnit): ProductPlanItem = ProductPlanItem(
            purchaseId = item.productId,
            title = (item as? PricingData.PricingItem)?.title ?: item.productId,
            subtitle = (item as? PricingData.PricingItem)?.description.orEmpty(),
            type = TYPE_SUBSCRIPTION,
            price = item.getPrice().toDouble(),
            currency = item.currency,
            duration = item.getBillingPeriodDays(),
            trialDuration = item.getTrialPeriodDays(),
            isBestseller = (item as? PricingData.PricingItem)?.isRecommendedOnBar ?: false,
        )
    }
}
