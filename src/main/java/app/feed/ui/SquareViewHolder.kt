/*
 * Binds a SquareItem to a button layout through its data-binding item variable and sets nothing
 * else.
 */
package app.feed.ui

import app.databinding.ButtonBinding
import app.mindfulness.item.MindfulnessItem.SquareItem

class SquareViewHolder(private val binding: ButtonBinding) : BaseItemViewHolder<SquareItem>(binding.root) {
    override fun bind(item: SquareItem) {
        binding.item = item
    }
}
