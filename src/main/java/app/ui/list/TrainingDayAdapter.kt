/*
 * Lists workouts through BaseItemAdapter with DiffUtil: rows are inflated from item_workout by
 * data binding, each holder fills title and image and forwards taps to the onClick given to the
 * adapter, and the row width comes from getItemWidth depending on whether the row is alone.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import pl.lanvovio.dietandtraining.R
import app.training2.TrainingDayInfo
import app.ui2.loadImage
import databinding.ItemWorkoutBinding

/**
 * The workouts of one category in the workout list; a click opens the workout.
 */
class TrainingDayAdapter(
    private val onClick: (TrainingDayInfo) -> Unit
) : BaseItemAdapter<TrainingDayInfo>(TrainingDayDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingDayViewHolder {
        val binding = DataBindingUtil.inflate<ItemWorkoutBinding>(
            LayoutInflater.from(parent.context), R.layout.item_workout, parent, false
        )
        return TrainingDayViewHolder(binding, onClick)
    }

    /**
     * Rows are matched by training id.
     */
    private class TrainingDayDiffCallback : DiffUtil.ItemCallback<TrainingDayInfo>() {
        /**
         * Same training id means the same row, so an updated workout changes in place instead of
         * being removed and re-added; contents are compared with equals.
         */
        override fun areItemsTheSame(oldItem: TrainingDayInfo, newItem: TrainingDayInfo) =
            oldItem.trainingId == newItem.trainingId

        override fun areContentsTheSame(oldItem: TrainingDayInfo, newItem: TrainingDayInfo) = oldItem == newItem
    }

    class TrainingDayViewHolder(
        private val binding: ItemWorkoutBinding,
        val onClick: (TrainingDayInfo) -> Unit
    ) : BaseItemViewHolder<TrainingDayInfo>(binding.root, onClick) {

        override fun bind(item: TrainingDayInfo, isSingleItem: Boolean) {
            binding.tvTitle.text = item.name
            loadImage(binding.image, item.image, null)
            // Set on every bind so a recycled row calls back with its current item, not a previous
            // one.
            binding.root.setOnClickListener { onClick(item) }
            // Like the live rows, a lone workout takes more of the screen width.
            val layoutParams = binding.root.layoutParams
            // The width is reassigned and the params set back, so the view lays out again at the
            // new width.
            layoutParams.width = getItemWidth(isSingleItem)
            binding.root.layoutParams = layoutParams
        }
    }
}
