/*
 * Turns each cart event into an MviUpdate for a view model whose initial state wraps the cart
 * passed in through the assisted factory. Select events become a state update. The other events
 * yield a one-off effect or an identity update.
 */
package app.cart

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import base.mvvm.BaseMviViewModel
import base.mvvm.MviUpdate
import pricing3.PricingData.Cart
import pricing3.PricingData.PricingItem

class CartReducer @AssistedInject constructor(@Assisted data: Cart) :
  BaseMviViewModel<CartEvent, CartState, Effect>(
    CartState(data)
  ) {

  @AssistedFactory
  interface Factory {
    fun create(data: Cart): CartReducer
  }

  /**
   * This when has no else branch, so it must cover every CartEvent case, and any new event needs a
   * branch here to compile.
   */
  override fun mapEvent(event: CartEvent): MviUpdate<CartState, Effect> {
    return when (event) {
      CartEvent.Empty -> emptyResult()
      CartEvent.SelectFirstUnselected -> selectFirstUnselected()
      is CartEvent.Select -> select(event.product)
    }
  }

  private fun emptyResult(): MviUpdate<CartState, Effect> = EffectUpdate(
    Effect.Empty
  )

  private fun selectFirstUnselected(): MviUpdate<CartState, Effect> {
    val firstUnselected = state.value.cart.items.firstOrNull {
      it.isSelected
    }
    return if (firstUnselected != null)
      EffectUpdate(Effect.FirstUnselected(firstUnselected))
    else IdentityUpdate()
  }

  /**
   * Selection changes state, so it goes to SelectProductUpdate rather than being emitted as an
   * effect.
   */
  private fun select(product: PricingItem): MviUpdate<CartState, Effect> =
    SelectProductUpdate(product)

}
