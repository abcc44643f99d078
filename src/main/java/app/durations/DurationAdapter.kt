/*
 * Shows training durations as minute labels in a list, with the active one fully opaque and the
 * rest faded. A tap only reports the tapped position to the listener and does not move the
 * highlight. setActivePosition moves it by rebinding every row between the old and new active
 * positions, and each view holder animates its own alpha only when its active state changes.
 */
package app.durations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diet.graphql.StringIds
import app.databinding.ItemBreathVariantBinding
import training.duration.TrainingDuration

class DurationAdapter(
	private val items: List<TrainingDuration>,
	private var activeItemPosition: Int,
	private val listener: OnDurationSelectedListener,
) : RecyclerView.Adapter<DurationAdapter.DurationViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DurationViewHolder {
		val inflater = LayoutInflater.from(parent.context)

		val binding = ItemBreathVariantBinding.inflate(inflater)

		val itemViewHolder = DurationViewHolder(binding)
		binding.text.setOnClickListener { onItemClick(itemViewHolder, it) }
		return itemViewHolder
	}

	private fun onItemClick(holder: DurationViewHolder, view: View) {
		// The position is read when the tap happens, not when the holder is created, so it matches
		// the row the holder shows now.
		val position = holder.bindingAdapterPosition
		listener.onItemSelected(position)
	}

	override fun onBindViewHolder(holder: DurationViewHolder, position: Int) {
		val isActive = activeItemPosition == position
		holder.bind(items[position], isActive)
	}

	override fun getItemCount(): Int {
		return items.count()
	}

	fun setActivePosition(position: Int) {
		val oldPosition = activeItemPosition
		this.activeItemPosition = position

		// The range covers both ends. For example, moving from 5 to 2 rebinds rows 2 through 5
		// (count 4), and moving from 1 to 3 rebinds rows 1 through 3 (count 3). Passing the same
		// position rebinds just that row.
		if (oldPosition > position)
			notifyItemRangeChanged(position, oldPosition - position + 1)
		else
			notifyItemRangeChanged(oldPosition, position - oldPosition + 1)
	}

	class DurationViewHolder(private val binding: ItemBreathVariantBinding) : RecyclerView.ViewHolder(binding.root) {

		init {
			binding.text.alpha = .5f
		}

		/**
		 * The alpha state last animated to. It starts as false to match the 0.5 alpha set in init.
		 */
		private var currentState = false

		fun bind(item: TrainingDuration, isActive: Boolean) {
			binding.text.run {
				text = context.getString(StringIds.duration_minutes, item.minutes)

				// The label text is still refreshed, but the fade is skipped when the state is
				// unchanged. Because run is inline, this return leaves bind itself.
				if (currentState == isActive) return

				animate().setDuration(100).alpha(
					if (isActive) 1f else 0.5f
				).run {
					start()
				}

				currentState = isActive
			}
		}
	}

	fun interface OnDurationSelectedListener {
		fun onItemSelected(position: Int)
	}
}
