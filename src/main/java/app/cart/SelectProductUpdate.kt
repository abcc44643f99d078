/*
 * Builds a new cart state in which every item whose productId matches the given product is
 * selected and every other item is deselected. If no id matches, all selections are cleared.
 */
package app.cart

import base.mvvm.MviUpdate
import pricing3.PricingData.PricingItem

class SelectProductUpdate(private val product: PricingItem) : MviUpdate<CartState, Effect> {
  override suspend fun reduce(oldState: CartState): CartState {
    return oldState.withCart(
      oldState.cart.copy(
        items = oldState.cart.items.map { item ->
          when {
            (item.productId == product.productId) ->
              item.copy(isSelected = true)
            item.isSelected ->
              item.copy(isSelected = false)
            else -> item
          }
        }
      )
    )
  }
}
