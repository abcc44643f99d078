/*
 * Binds a detailed item to the name row and, on every bind, sets the name view's background from
 * the fixed AvatarResIds.NAME_BACKGROUND value.
 */
package app.feed.ui

import app.databinding.ItemNameBinding
import app.diet.graphql.AvatarResIds
import app.extensions.setBackgroundColorRes
import app.mindfulness.item.MindfulnessItem

class ItemNameViewHolder(private val binding: ItemNameBinding) :
    BaseItemViewHolder<MindfulnessItem.DetailedItem>(binding.root) {

    private val textStyle = AvatarResIds.NAME_BACKGROUND;
    override fun bind(item: MindfulnessItem.DetailedItem) {
        binding.item = item

        binding.tvName.setBackgroundColorRes(textStyle)
    }
}
