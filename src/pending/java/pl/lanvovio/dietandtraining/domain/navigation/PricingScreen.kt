/*
 * Pricing destinations: every variant is modal, slides up, needs no authorization and hands its
 * id, type and origin to the opened screen through extras. The three data classes differ only in
 * which of those values they fix and which they let the caller choose.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import routing.AuthRequirement
import routing.TransitionAnimation
import pricing.PricingOrigin
import pricing.PricingType

abstract class PricingScreen(
    open val type: PricingType,
    open val pricingId: String?
) : ActivityScreen() {

    final override val authRequirement: AuthRequirement = AuthRequirement.NONE
    final override val transition: TransitionAnimation
        get() = TransitionAnimation.SLIDE_UP

    /**
     * Rebuilt on each read from the subclass properties; PricingDefault always sends a null
     * extra_pricing_id.
     */
    override val extras: Map<String, Any?>
        get() = mapOf(
            "extra_pricing_id" to pricingId,
            "extra_pricing_type" to type,
            "extra_pricing_origin" to origin
        )

    abstract val origin: PricingOrigin

    final override val isModal: Boolean
        get() = true

    data class PricingDefault(
        override val origin: PricingOrigin = PricingOrigin.UNKNOWN,
        override val type: PricingType = PricingType.REGULAR
    ) : PricingScreen(type = type, pricingId = null)

    data class PricingById(
        override val pricingId: String,
        override val origin: PricingOrigin = PricingOrigin.UNKNOWN
    ) : PricingScreen(type = PricingType.REGULAR, pricingId = pricingId)

    /**
     * Always uses PricingType.SO, where PricingById always uses REGULAR and PricingDefault lets
     * the caller choose.
     */
    data class RelatedPricing(
        override val pricingId: String,
        override val origin: PricingOrigin
    ) : PricingScreen(type = PricingType.SO, pricingId = pricingId)
}
