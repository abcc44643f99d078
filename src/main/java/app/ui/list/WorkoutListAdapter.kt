/*
 * Builds a vertical list of a header, horizontally scrolling category rows (training days or live
 * streams) and a live teaser card. getItemViewType maps each WorkoutListItem subtype to a ViewType
 * ordinal. onCreateViewHolder turns that ordinal back into a holder, and onBindViewHolder uses the
 * same ordinal to cast the item. Each category row owns a nested adapter and a progress bar that
 * follows its horizontal scroll. All clicks go to one CategoryClickListener, which also receives
 * the live stream events.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfoItemBinding
import app.databinding.EvnoTixBinding
import app.databinding.ProgressListBinding2
import app.diet.graphql.StringIds
import app.display.DateFormatter
import app.extensions.setVisibleOrGone
import livestream.LiveStream
import livestream.LiveStream.LiveStreamStatus
import app.training2.TrainingDayInfo
import app.ui2.loadImage
import app.workout.list.WorkoutListItem

class WorkoutListAdapter(private val listener: CategoryClickListener) :
    ListAdapter<WorkoutListItem, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    companion object {
        interface LiveItemClickListener {
            fun onLiveItemClick(liveStream: LiveStream)
            fun onJoinClick(liveStream: LiveStream)
            fun onInfoClick(liveStream: LiveStream)
        }

        /**
         * Extends the live stream callbacks, so one listener serves training rows, live rows and
         * the teaser card.
         */
        interface CategoryClickListener : LiveItemClickListener {
            fun onCategoryClick(category: TrainingDayInfo)
        }
    }

    private enum class ViewType {
        INFO, CATEGORY, LIVE_CATEGORY, LIVE_TEASER
    }

    /**
     * Rows of the same kind share one pool, so inner item views can be reused across rows.
     * Training and live items use separate pools because their holders differ.
     */
    private val categoryPool = RecyclerView.RecycledViewPool()
    private val liveItemPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Indexes values() with the ordinal that getItemViewType returned, so both methods depend
        // on the same enum order.
        return when (ViewType.values()[viewType]) {
            ViewType.INFO -> InfoViewHolder(InfoItemBinding.inflate(layoutInflater, parent, false))
            ViewType.CATEGORY -> {
                CategoryViewHolder(
                    ProgressListBinding2.inflate(layoutInflater, parent, false),
                    categoryPool,
                    TrainingDayAdapter { listener.onCategoryClick(it) }
                )
            }
            ViewType.LIVE_CATEGORY -> {
                CategoryViewHolder(
                    ProgressListBinding2.inflate(layoutInflater, parent, false),
                    liveItemPool,
                    LiveItemAdapter { listener.onLiveItemClick(it) }
                )
            }
            ViewType.LIVE_TEASER -> EvnoTixViewHolder(EvnoTixBinding.inflate(layoutInflater, parent, false), listener)
        }
    }

    /**
     * The when has no else branch because it covers each WorkoutListItem subtype handled here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is WorkoutListItem.CategoriesHeader -> ViewType.INFO.ordinal
            is WorkoutListItem.WorkoutCategory -> ViewType.CATEGORY.ordinal
            is WorkoutListItem.LiveWorkoutCategory -> ViewType.LIVE_CATEGORY.ordinal
            is WorkoutListItem.EvnoTix -> ViewType.LIVE_TEASER.ordinal
        }
    }

    /**
     * The unchecked casts hold because a view type fixes both the holder's adapter type and the
     * item subtype. InfoViewHolder binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder<*> -> when (getItemViewType(position)) {
                ViewType.CATEGORY.ordinal -> {
                    val category = getItem(position) as WorkoutListItem.WorkoutCategory
                    (holder as CategoryViewHolder<TrainingDayInfo>).bind(category.name, category.workouts)
                }
                ViewType.LIVE_CATEGORY.ordinal -> {
                    val category = getItem(position) as WorkoutListItem.LiveWorkoutCategory
                    (holder as CategoryViewHolder<LiveStream>).bind(category.name, category.workouts)
                }
            }
            is EvnoTixViewHolder -> {
                holder.bind(getItem(position) as WorkoutListItem.EvnoTix)
            }
            else -> Unit
        }
    }

    class InfoViewHolder(binding: InfoItemBinding) : RecyclerView.ViewHolder(binding.root)

    class CategoryViewHolder<T>(
        private val binding: ProgressListBinding2,
        recycledViewPool: RecyclerView.RecycledViewPool,
        private val categoryAdapter: ListAdapter<T, *>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Starts at NO_POSITION (-1) until bind measures the real range after layout.
         */
        private var scrollRange = RecyclerView.NO_POSITION
        private var scrollOffset = 0

        init {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setRecycledViewPool(recycledViewPool)
                adapter = categoryAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The offset is built up from scroll deltas between binds, and bind resets
                        // it to the measured offset.
                        scrollOffset += dx
                        updateProgress()
                    }
                })
            }
        }

        /**
         * Scrollable distance is the content width minus the visible width, and 0 becomes 1 so the
         * division in updateProgress never divides by zero. For example, 3000 - 1000 gives 2000.
         */
        private fun computeScrollRange() = binding.recyclerView.run {
            (computeHorizontalScrollRange() - computeHorizontalScrollExtent()).takeIf { it != 0 } ?: 1
        }

        private fun updateProgress() {
            // Integer percentage scrolled: an offset of 500 over a range of 2000 gives 25.
            binding.progressBar.progress = scrollOffset * 100 / scrollRange
        }

        fun bind(name: String, items: List<T>) {
            binding.setCount(items.size)
            binding.emptyText.text = name
            categoryAdapter.submitList(items)
            // Measuring is posted so it runs after the nested list lays out the new items. With
            // zero or one item, the range, offset and progress are left as they were.
            if (items.size > 1) {
                binding.recyclerView.post {
                    scrollRange = computeScrollRange()
                    scrollOffset = binding.recyclerView.computeHorizontalScrollOffset()
                    updateProgress()
                }
            }
        }
    }

    private class CategoryDiffCallback : DiffUtil.ItemCallback<WorkoutListItem>() {
        /**
         * Any two headers count as the same row. The other kinds match only when the subtype is
         * the same and the ids are equal.
         */
        override fun areItemsTheSame(oldItem: WorkoutListItem, newItem: WorkoutListItem) = when (oldItem) {
            is WorkoutListItem.CategoriesHeader -> {
                newItem is WorkoutListItem.CategoriesHeader
            }
            is WorkoutListItem.WorkoutCategory -> {
                newItem is WorkoutListItem.WorkoutCategory && oldItem.id == newItem.id
            }
            is WorkoutListItem.LiveWorkoutCategory -> {
                newItem is WorkoutListItem.LiveWorkoutCategory && oldItem.id == newItem.id
            }
            is WorkoutListItem.EvnoTix -> {
                newItem is WorkoutListItem.EvnoTix && oldItem.id == newItem.id
            }
        }

        /**
         * Equal items skip rebinding, so a changed name or workout list forces a new bind and
         * submitList.
         */
        override fun areContentsTheSame(oldItem: WorkoutListItem, newItem: WorkoutListItem) = oldItem == newItem
    }

    class EvnoTixViewHolder(
        private val binding: EvnoTixBinding,
        private val listener: LiveItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(evnoTix: WorkoutListItem.EvnoTix): Unit? {
            val stream = evnoTix.stream
            loadImage(binding.image, stream.imageUrl, null)
            binding.root.setOnClickListener { listener.onInfoClick(stream) }
            binding.title.text = stream.title
            binding.lock.setVisibleOrGone(!stream.hasAccess)
            // Only STREAMING shows the join button. Every other status shows the info button
            // instead, plus the start date.
            return when (stream.status) {
                LiveStreamStatus.STREAMING -> {
                    binding.infoBtn.setVisibleOrGone(false)
                    binding.joinBtn.setVisibleOrGone(true)
                    // Users without access still get a join button, with locked wording and the
                    // lock icon shown.
                    binding.joinBtn.setText(if (!stream.hasAccess) StringIds.joinLiveLocked else StringIds.joinLive)
                    binding.joinBtn.setOnClickListener { listener.onJoinClick(stream) }
                    binding.label.text = binding.root.context.getString(StringIds.streamingLabel)
                    binding.subtitle.text = binding.root.context.getString(StringIds.streamingSubtitle)
                }
                else -> {
                    binding.infoBtn.setVisibleOrGone(true)
                    binding.joinBtn.setVisibleOrGone(false)
                    binding.label.text = binding.root.context.getString(StringIds.notStreamingLabel)
                    // Without a start date, the subtitle is cleared.
                    binding.subtitle.text = stream.startDate?.let { startDate ->
                        DateFormatter.formatDate(binding.root.context, startDate)
                    } ?: ""
                }
            }
        }
    }
}
