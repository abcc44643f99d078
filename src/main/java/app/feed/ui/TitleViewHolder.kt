/*
 * Shows a featured category header's title in the text view; the adapter, not this holder, wires
 * its clicks.
 */
package app.feed.ui

import app.databinding.TitleBinding
import app.mindfulness.item.MindfulnessItem

class TitleViewHolder(private val binding: TitleBinding) :
    BaseItemViewHolder<MindfulnessItem.FeaturedCategoryHeaderItem>(binding.root) {
    override fun bind(item: MindfulnessItem.FeaturedCategoryHeaderItem) {
        binding.text.text = item.title
    }
}
