/*
 * Builds view holders for a mindfulness feed by turning an integer view type into an ItemType and
 * handing off to one factory per type. The live and archived-live factories attach click handlers
 * once, when the holder is created. They find the clicked item only when a click arrives, through
 * the holder's current bindingAdapterPosition and getItem.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionItemBinding
import app.databinding.LiveBinding
import app.mindfulness.item.ContentItem
import app.mindfulness.item.ItemType
import app.mindfulness.item.MindfulnessItem

class MindfulnessListAdapter(
    listener: FeedAdapter.ItemClickListener,
    actionListener: FeedAdapter.ItemClickListener?
) : FeedAdapter(listener, actionListener) {

    /**
     * viewType is read as an ItemType ordinal, so it must lie in 0 until ItemType.values().size or
     * the array lookup throws; the final cast is unchecked because of generic erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<MindfulnessItem> {
        val inflater = LayoutInflater.from(parent.context)
        return when (ItemType.values()[viewType]) {
            ItemType.Simple -> createCardViewHolder(inflater, parent)
            ItemType.Square -> createButtonViewHolder(inflater, parent)
            ItemType.Wide -> createEntryViewHolder(inflater, parent)
            ItemType.WideDetailed -> createActionViewHolder(inflater, parent)
            ItemType.Detailed -> createNameViewHolder(inflater, parent)
            ItemType.Label -> createTextViewHolder(inflater, parent)
            ItemType.FeaturedCategoryHeader -> createTitleViewHolder(inflater, parent)
            ItemType.Live -> createLiveHolder(inflater, parent)
            ItemType.ArchivedLive -> createArchivedLiveHolder(inflater, parent)
        } as BaseItemViewHolder<MindfulnessItem>
    }

    private fun createArchivedLiveHolder(inflater: LayoutInflater, parent: ViewGroup): ActionItemViewHolder {
        val binding = ActionItemBinding.inflate(inflater, parent, false)
        return ActionItemViewHolder(binding).apply {
            binding.root.setOnClickListener {
                // A NO_POSITION result, as while the row is being removed or before layout, drops
                // the click; otherwise the item at that position must be a ContentItem.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onClick(getItem(it) as ContentItem) }
            }
        }
    }

    private fun createLiveHolder(inflater: LayoutInflater, parent: ViewGroup): LiveViewHolder {
        val binding = LiveBinding.inflate(inflater, parent, false)
        return LiveViewHolder(binding).apply {
            binding.root.setOnClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onClick(getItem(it) as ContentItem) }
            }
            // The join button reports to action1listener rather than listener; when that is null,
            // the tap does nothing.
            binding.joinBtn.setOnClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { action1listener?.onClick(getItem(it) as ContentItem) }
            }
        }
    }

}
