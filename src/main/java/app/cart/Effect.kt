package app.cart

import pricing3.PricingData.PricingItem

sealed class Effect {
    /** The screen closes. */
    object Empty : Effect()

    /** The plan to purchase. */
    class FirstUnselected(val plan: PricingItem) : Effect()
}
