/*
 * Binds a wide entry row from resource ids carried by the item: title, subtitle, background and
 * image.
 */
package app.feed.ui

import androidx.core.view.isVisible
import app.databinding.EntryBinding
import app.diet.graphql.BoolIds
import app.mindfulness.item.MindfulnessItem.WideItem

class WideViewHolder(
    private val binding: EntryBinding
) : BaseItemViewHolder<WideItem>(binding.root) {

    /**
     * Image visibility is read from a boolean resource once per holder, and bind never changes it.
     */
    init {
        binding.ivImage.isVisible = resources.getBoolean(BoolIds.showWideImage)
    }

    override fun bind(item: WideItem) {
        binding.title.setText(item.title)
        binding.subtitle.setText(item.subtitleRes)
        binding.container.setBackgroundResource(item.spanHeight)
        binding.ivImage.setImageResource(item.image)
    }
}
