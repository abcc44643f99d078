/*
 * Holds the pricing cart; withCart returns a copy holding another cart.
 */
package app.cart

import pricing3.PricingData.Cart

data class CartState(val cart: Cart) {
    fun withCart(cart: Cart): CartState = copy(cart = cart)
}
