package app.cart

import pricing3.PricingData.PricingItem

/**
 * What the template 1 pricing screen asks of its CartReducer.
 */
sealed class CartEvent {
    /** Closing the screen. */
    object Empty : CartEvent()

    /** Starting the plan: the selected item goes to purchase. */
    object SelectFirstUnselected : CartEvent()

    class Select(val product: PricingItem) : CartEvent()
}
