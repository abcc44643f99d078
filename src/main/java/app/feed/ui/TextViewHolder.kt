/*
 * Puts a label item's text into the bound text view, overwriting whatever a recycled holder showed
 * before.
 */
package app.feed.ui

import app.databinding.MaterialTextBinding
import app.mindfulness.item.MindfulnessItem

class TextViewHolder(private val binding: MaterialTextBinding) :
    BaseItemViewHolder<MindfulnessItem.LabelItem>(binding.root) {
    override fun bind(item: MindfulnessItem.LabelItem) {
        binding.text.text = item.text
    }
}
