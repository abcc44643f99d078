/*
 * Concrete rows for the reminders settings list. Each row shows the day name and either the
 * reminder time or a placeholder in the "off" colour. A tap on the time text passes the row's
 * adapter position to the onClick callback.
 */
package app.notify

import android.view.LayoutInflater
import android.view.ViewGroup
import app.extensions.setTextColorRes
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.architecture.reminders.settings.WorkoutReminderDay
import pl.lanvovio.dietandtraining.databinding.ItemWorkoutHourBinding

internal class RemindersSettingsAdapter(
    private val use24HourFormat: Boolean,
    private val onClick: (Int) -> Unit,
) : WorkoutRemindersAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourViewHolder {
        val binding = ItemWorkoutHourBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HourViewHolder(use24HourFormat, binding).apply {
            // bindingAdapterPosition is read when the click happens, not when the holder is
            // created, so a recycled holder reports its current row. It can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            binding.tvTime.setOnClickListener { onClick(bindingAdapterPosition) }
        }
    }

    class HourViewHolder(
        use24HourFormat: Boolean,
        private val binding: ItemWorkoutHourBinding,
    ) : ReminderDayViewHolder(use24HourFormat, binding.root) {

        override fun bind(day: WorkoutReminderDay, showTime: Boolean) {
            binding.tvDay.text = getDayName(day.weekDay)

            // showTime is the adapter-wide flag, so all rows switch between time and placeholder
            // together.
            if (showTime) {
                binding.tvTime.setTextColorRes(R.color.reminder_time_on)
                binding.tvTime.text = timeFormat.format(day.time)
            } else {
                binding.tvTime.setTextColorRes(R.color.reminder_time_off)
                binding.tvTime.text = itemView.context.getString(R.string.reminder_no_time)
            }
        }
    }
}
