/*
 * Abstract list adapter that shows ContentItem rows and leaves holder creation per view type to
 * subclasses, which build holders through the protected factories here. Each factory inflates a
 * binding and wires its clicks back to private handlers. At click time those handlers look up the
 * holder's current position and pass that item to listener, or to action1listener for the
 * secondary action. Data comes in through submitItems, which merges playback state into Reel and
 * Podcast items before diffing. Binding then shows a divider only when the following row has the
 * same type.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionBinding
import app.databinding.ButtonBinding
import app.databinding.EntryBinding
import app.databinding.ItemCardBinding
import app.databinding.ItemNameBinding
import app.databinding.MaterialTextBinding
import app.databinding.TitleBinding
import app.mindfulness.item.ContentItem
import app.mindfulness.item.MindfulnessItem
import app.playback.PlaybackState

abstract class FeedAdapter(
    protected val listener: ItemClickListener,
    protected val action1listener: ItemClickListener?
) : ListAdapter<ContentItem, BaseItemViewHolder<MindfulnessItem>>(FeedDiffCallback()) {

    /**
     * The click lambda captures the holder rather than a position, so a recycled or moved holder
     * still reports the item it currently shows.
     */
    protected fun createNameViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemNameViewHolder {
        val binding = ItemNameBinding.inflate(inflater, parent, false)
        val holder = ItemNameViewHolder(binding)
        binding.root.setOnClickListener { onItemClick(holder) }
        return holder
    }

    protected fun createTitleViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TitleViewHolder {
        val binding = TitleBinding.inflate(inflater, parent, false)
        val holder = TitleViewHolder(binding)
        // Only the title container reacts to taps, not the whole row.
        binding.titleContainer.setOnClickListener { onTitleClick(holder) }
        return holder
    }

    protected fun createTextViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TextViewHolder {
        // Label rows get no click listener here, so tapping them does nothing.
        val binding = MaterialTextBinding.inflate(inflater, parent, false)
        return TextViewHolder(binding)
    }

    protected fun createCardViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SimpleViewHolder {
        val binding = ItemCardBinding.inflate(inflater, parent, false)
        val holder = SimpleViewHolder(binding)
        binding.root.setOnClickListener { onCardClick(holder) }
        return holder
    }

    protected fun createButtonViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SquareViewHolder {
        val binding = ButtonBinding.inflate(inflater, parent, false)
        val holder = SquareViewHolder(binding)
        binding.root.setOnClickListener { onButtonClick(holder) }
        return holder
    }

    protected fun createActionViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): WideDetailedViewHolder {
        val binding = ActionBinding.inflate(inflater, parent, false)
        val holder = WideDetailedViewHolder(binding)
        binding.root.setOnClickListener { onActionClick(holder) }
        // The secondary button goes to the optional action1listener, while a tap anywhere else on
        // the row goes to the main listener.
        binding.secondaryAction.setOnClickListener { onSecondaryActionClick(holder) }
        return holder
    }

    protected fun createEntryViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): WideViewHolder {
        val binding = EntryBinding.inflate(inflater, parent, false)
        val holder = WideViewHolder(binding)
        binding.root.setOnClickListener { onEntryClick(holder) }
        return holder
    }

    private fun onItemClick(holder: ItemNameViewHolder) {
        // The position is NO_POSITION while the holder is being removed or its data is pending
        // layout, and such clicks are dropped instead of calling getItem with an invalid index.
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onClick(getItem(it)) }
    }

    private fun onTitleClick(holder: TitleViewHolder) {
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onClick(getItem(it)) }
    }

    private fun onCardClick(holder: SimpleViewHolder) {
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onClick(getItem(it)) }
    }

    private fun onButtonClick(holder: SquareViewHolder) {
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onClick(getItem(it)) }
    }

    private fun onActionClick(holder: WideDetailedViewHolder) {
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onClick(getItem(it)) }
    }

    private fun onSecondaryActionClick(holder: WideDetailedViewHolder) {
        // With no action1listener the safe call makes the secondary tap a no-op.
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { action1listener?.onClick(getItem(it)) }
    }

    private fun onEntryClick(holder: WideViewHolder) {
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onClick(getItem(it)) }
    }

    /**
     * The view type is the ordinal of the item's type, so items of one type share holders;
     * reordering that enum changes these numbers.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: BaseItemViewHolder<MindfulnessItem>, position: Int) {
        val currentItem = getItem(position)

        holder.bind(currentItem)

        // With types [A, A, B], position 0 shows a divider, position 1 does not because B follows,
        // and position 2 does not because it is last and the bounds check stops getItem past the
        // end.
        val isNextItemSameType =
            position < itemCount - 1 && getItem(position + 1).type == currentItem.type
        holder.setShowDivider(isNextItemSameType)
    }

    interface ItemClickListener {
        fun onClick(item: ContentItem)
    }

    /**
     * A null items list stays null. States are looked up by item id, and only Reel and Podcast
     * items take on position, completed and playing through copy. For example, a Reel with id 7
     * and a state under key 7 comes back with that state's values, while an item with no entry or
     * of another kind is returned unchanged.
     */
    private fun mergePlaybackStates(
        items: List<ContentItem>?,
        playbackStates: Map<Int, PlaybackState>?
    ): List<ContentItem>? {
        return items?.map { item ->
            val playbackState = playbackStates?.get(item.id)
            if (playbackState != null) {
                when (item) {
                    is ContentItem.Reel -> item.copy(
                        currentPosition = playbackState.position,
                        isCompleted = playbackState.completed,
                        isPlaying = playbackState.play
                    )

                    is ContentItem.Podcast -> item.copy(
                        currentPosition = playbackState.position,
                        isCompleted = playbackState.completed,
                        isPlaying = playbackState.play
                    )

                    else -> item
                }
            } else {
                item
            }
        }
    }

    /**
     * Passing a null list clears the adapter. Because merged items are new copies, a playback
     * change alone still makes areContentsTheSame false and rebinds the row.
     */
    fun submitItems(list: List<ContentItem>?, map: Map<Int, PlaybackState>?) {
        submitList(mergePlaybackStates(list, map))
    }


    private class FeedDiffCallback : DiffUtil.ItemCallback<ContentItem>() {
        /**
         * Items are matched by type and id, so only entries with the same type and id count as the
         * same item. Their differences show up only through areContentsTheSame.
         */
        override fun areItemsTheSame(
            oldItem: ContentItem,
            newItem: ContentItem
        ): Boolean = oldItem.type == newItem.type && oldItem.id == newItem.id

        /**
         * Equality covers every field, so an item whose playback fields were changed by copy
         * counts as changed content.
         */
        override fun areContentsTheSame(
            oldItem: ContentItem,
            newItem: ContentItem
        ): Boolean = oldItem == newItem
    }
}
