/*
 * Binds a SimpleItem to a card by handing it to the data-binding layout's item variable.
 */
package app.feed.ui

import app.databinding.ItemCardBinding
import app.mindfulness.item.MindfulnessItem.SimpleItem

class SimpleViewHolder(private val binding: ItemCardBinding) : BaseItemViewHolder<SimpleItem>(binding.root) {
    override fun bind(item: SimpleItem) {
        binding.setItem(item)
    }
}
