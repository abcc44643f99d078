/*
 * Fills a recycled live-stream row from item.stream with its image and title, and shows a lock
 * whenever hasAccess is false. It then sets a state that depends on status. STREAMING shows the
 * join button, whose text depends on access. Every other status shows the info button and a start
 * date instead.
 */
package app.feed.ui

import app.databinding.LiveBinding
import app.display.DateFormatter
import app.diet.graphql.StringIds
import app.extensions.hide
import app.extensions.setVisibleOrGone
import app.mindfulness.item.LiveItem
import livestream.LiveStream.LiveStreamStatus
import app.ui2.loadImage

class LiveViewHolder(private val binding: LiveBinding) : BaseItemViewHolder<LiveItem>(binding.root) {
    override fun bind(item: LiveItem) {
        with(item.stream) {
            loadImage(binding.imageContent, imageUrl, null)
            binding.title.text = title
            binding.lock.setVisibleOrGone(!hasAccess)
            // Each branch sets both buttons and both texts, so a recycled row keeps nothing from
            // the stream it showed before.
            when (status) {
                LiveStreamStatus.STREAMING -> {
                    binding.infoBtn.setVisibleOrGone(false)
                    binding.joinBtn.setVisibleOrGone(true)
                    if (hasAccess) {
                        binding.joinBtn.setText(StringIds.liveJoinAvailable)
                    } else {
                        binding.joinBtn.setText(StringIds.liveJoinLocked)
                    }
                    binding.primaryText.setText(binding.root.context.getString(StringIds.liveStreamingStatus))
                    binding.secondaryText.setText(binding.root.context.getString(StringIds.liveStreamingInfo))
                }
                else -> {
                    binding.infoBtn.setVisibleOrGone(true)
                    binding.joinBtn.setVisibleOrGone(false)
                    binding.primaryText.setText(binding.root.context.getString(StringIds.liveNotStreamingStatus))
                    // With no startDate, the secondary text is cleared in this branch.
                    startDate?.let {
                        binding.secondaryText.setText(DateFormatter.formatDate(binding.root.context, it))
                    } ?: binding.secondaryText.setText("")
                }
            }
            // The category text is set only when a category is present; otherwise the view is
            // hidden, so a stale name cannot linger from an earlier bind.
            category?.let {
                binding.category.text = it.name
                binding.category.setVisibleOrGone(true)
            } ?: binding.category.hide()
        }
    }
}
