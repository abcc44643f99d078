/*
 * Shows a wide list row whose icon state and duration label depend on the item's playback state,
 * and mirrors the row's selection into the layout.
 */
package app.feed.ui

import app.databinding.ActionBinding
import app.diet.graphql.StateIds
import app.diet.graphql.StringIds
import app.mindfulness.item.MindfulnessItem.WideDetailedItem

class WideDetailedViewHolder(private val binding: ActionBinding) : BaseItemViewHolder<WideDetailedItem>(binding.root) {

    /**
     * The base holder's handling still runs, and the binding also receives the flag so the layout
     * can react to it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.selected = selected
    }

    override fun bind(item: WideDetailedItem) {
        binding.item = item
        // Branches are checked in order, so isPlayable wins over isEnabled, which wins over
        // progress; only the playable case activates the duration text.
        when {
            item.isPlayable -> {
                binding.icon.setImageState(intArrayOf(StateIds.statePlayable), false)
                binding.durationText.setText(StringIds.durationPlayable)
                binding.durationText.isActivated = true
            }
            item.isEnabled -> {
                binding.icon.setImageState(intArrayOf(StateIds.stateEnabled), false)
                binding.durationText.setText(StringIds.durationEnabled)
                binding.durationText.isActivated = false
            }
            // Partly played: show the remaining time as minutes and seconds
            (1..item.duration).contains(item.currentPosition) -> {
                binding.icon.setImageState(intArrayOf(StateIds.stateInProgress), false)
                val time = item.duration - item.currentPosition
                binding.durationText.text = binding.root.context.getString(
                    StringIds.durationRemaining,
                    "%02d".format(time / 60),
                    "%02d".format(time % 60)
                )
                binding.durationText.isActivated = false
            }
            else -> {
                binding.icon.setImageState(null, false)
                binding.durationText.text = binding.root.context.getString(
                    StringIds.durationTotal,
                    "%02d".format(item.duration / 60),
                    "%02d".format(item.duration % 60)
                )
                binding.durationText.isActivated = false
            }
        }
    }
}
