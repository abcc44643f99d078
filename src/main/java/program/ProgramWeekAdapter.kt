/*
 * Shows one row per training week, and each row holds a nested TrainingDayAdapter in its rvDays
 * list. A day click reaches onItemClick as a pair of week position and day position. Each week
 * passes its dayOffset down, so day numbers continue from one week to the next.
 */
package program

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemProgramBinding
import app.training3.TrainingWeek

class ProgramWeekAdapter(
    private val items: List<TrainingWeek>,
    private val onItemClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<ProgramWeekAdapter.ProgramViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        val binding =
            ItemProgramBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProgramViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        holder.bindProgram(items[position])
    }

    class ProgramViewHolder(
        private val binding: ItemProgramBinding,
        onClick: (Int, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Casts the adapter that init installs, so it only works while nothing else replaces
         * rvDays' adapter.
         */
        private val dayAdapter: TrainingDayAdapter
            get() = binding.rvDays.adapter as TrainingDayAdapter

        /**
         * bindingAdapterPosition is read when the click happens, not when the holder is created,
         * so a recycled holder reports the week it currently shows.
         */
        init {
            // Reports the clicked day together with the week it belongs to
            binding.rvDays.adapter = TrainingDayAdapter { position ->
                onClick(bindingAdapterPosition, position)
            }
        }

        fun bindProgram(item: TrainingWeek) {
            dayAdapter.setDays(item.days, item.dayOffset)
        }

    }
}
