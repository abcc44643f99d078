/*
 * Lists the training days of a single week. Each row's displayed number is dayOffset + position +
 * 1, so numbering continues from earlier weeks. Clicks report only the day's position within this
 * week to onItemClick. setDays replaces the whole list and redraws it.
 */
package program

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemTrainingDayBinding
import app.diet.graphql.StringIds
import app.difficulty.DifficultyViews
import app.training3.TrainingDay

class TrainingDayAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<TrainingDayAdapter.DayViewHolder>() {
    private var dayOffset = 0
    private var days: List<TrainingDay> = emptyList()

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        // With dayOffset 7 and position 2, the row shows day 10.
        holder.bindDay(days[position], dayOffset + position + 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding = ItemTrainingDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayViewHolder(binding).apply {
            // The listener is attached once per holder and reads bindingAdapterPosition at click
            // time. RecyclerView reports NO_POSITION (-1) there while the holder has no bound
            // position, and that value is passed on unchanged.
            binding.root.setOnClickListener {
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    class DayViewHolder(private val binding: ItemTrainingDayBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindDay(trainingDay: TrainingDay, dayNumber: Int) {
            binding.trainingDay = trainingDay
            // Applies the trainingDay binding right away, before the day number and difficulty are
            // set by hand.
            binding.executePendingBindings()
            binding.tvDayNumber.text = binding.root.context.getString(StringIds.trainingDayNumberFormat, dayNumber)
            DifficultyViews.bindText(trainingDay.difficulty, binding.tvDifficulty)
        }
    }

    override fun getItemCount() = days.size

    fun setDays(days: List<TrainingDay>, dayOffset: Int) {
        this.dayOffset = dayOffset
        // Copies the list, so later changes to the caller's list do not change what the adapter
        // shows.
        this.days = ArrayList(days)
        // Every row is rebound, because the whole list and the offset may have changed.
        notifyDataSetChanged()
    }
}
