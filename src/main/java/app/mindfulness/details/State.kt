/*
 * Holds the item for the details screen; EMPTY has none.
 */
package app.mindfulness.details

import app.mindfulness.item.MindfulnessItem.WideDetailedItem

data class State(
  val item: WideDetailedItem?
) {
  companion object {
    val EMPTY = State(item = null)
  }
}
