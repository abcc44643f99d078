/*
 * Binds an archived live item to the action row by handing it to the layout's data-binding
 * variable.
 */
package app.feed.ui

import app.databinding.ActionItemBinding
import app.mindfulness.item.ArchivedLiveMindfulnessItem

class ActionItemViewHolder(private val binding: ActionItemBinding) :
    BaseItemViewHolder<ArchivedLiveMindfulnessItem>(binding.root) {
    override fun bind(item: ArchivedLiveMindfulnessItem) {
        binding.item = item
    }
}
