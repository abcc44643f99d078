/*
 * Turns live streams into fixed-width cards. Each holder fills its data binding, then shows or
 * hides the start date, archive duration and archive status. It then sets its content width
 * through the base class helper. Tapping a card passes the bound stream to the callback given to
 * the adapter.
 */
package app.ui.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.databinding.LiveItemBinding
import app.diet.graphql.StringIds
import app.display.DateFormatter
import app.display.DurationFormatter
import app.extensions.hide
import app.extensions.makeVisible
import livestream.LiveStream
import livestream.LiveStream.ArchiveStatus

class LiveItemAdapter(
    private val onClick: (LiveStream) -> Unit
) : BaseItemAdapter<LiveStream>(LiveItemDiffCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveItemViewHolder {
        return LiveItemViewHolder(
            LiveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick
        )
    }

    private class LiveItemDiffCallback : DiffUtil.ItemCallback<LiveStream>() {
        /**
         * Rows are matched by id. Any difference found by equals then counts as a content change
         * and triggers a rebind.
         */
        override fun areItemsTheSame(oldItem: LiveStream, newItem: LiveStream) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: LiveStream, newItem: LiveStream) = oldItem == newItem
    }

    class LiveItemViewHolder(
        private val binding: LiveItemBinding,
        val onClick: (LiveStream) -> Unit
    ) : BaseItemViewHolder<LiveStream>(binding.root, onClick) {

        private fun updateContentWidth(isSingleItem: Boolean) {
            val content = binding.content
            val layoutParams = content.layoutParams
            layoutParams.width = getItemWidth(isSingleItem)
            content.layoutParams = layoutParams
        }

        override fun bind(item: LiveStream, isSingleItem: Boolean) {
            binding.setItem(item)
            // The start date and the divider next to it are always shown or hidden together, so no
            // divider is left dangling.
            item.startDate?.let { startDate ->
                binding.setStartDateText(DateFormatter.formatDate(binding.root.context, startDate))
                binding.startDate.makeVisible()
                binding.viewTagDivider.makeVisible()
            } ?: run {
                binding.startDate.hide()
                binding.viewTagDivider.hide()
            }
            val host = item.archive
            // With no archive, null is still passed to the binding instead of skipping the call,
            // so a reused holder does not keep the previous stream's duration.
            val durationText = if (host != null) {
                DurationFormatter.formatDuration(binding.root.context, host.duration)
            } else {
                null
            }
            binding.setDurationText(durationText)
            // Status is visible only when both an archive and its status exist. The when is an
            // expression, so it must cover every ArchiveStatus value.
            host?.status?.let { archiveStatus ->
                binding.status.setText(
                    when (archiveStatus) {
                        ArchiveStatus.PAST_LIVE -> StringIds.pastLiveStatus
                        ArchiveStatus.ON_DEMAND -> StringIds.onDemandStatus
                    }
                )
                binding.status.makeVisible()
            } ?: run {
                binding.status.hide()
            }
            // The archive color is a string parsed by Color.parseColor, for example "#FF0000". It
            // is applied only when present.
            host?.color?.let { color ->
                binding.status.setTextColor(Color.parseColor(color))
            }
            binding.root.setOnClickListener { onClick(item) }
            // Width is set again on every bind because a holder can be reused between a one-item
            // row and a multi-item row.
            updateContentWidth(isSingleItem)
        }
    }
}
