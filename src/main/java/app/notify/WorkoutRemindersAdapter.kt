/*
 * Base ListAdapter for reminder day rows. It diffs days by weekday and keeps one adapter-wide flag
 * for whether times are shown. Each row is bound with its day and that flag. The view holder base
 * gives subclasses a lazily built time formatter and localized day names.
 */
package app.notify

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.architecture.reminders.settings.WorkoutReminderDay
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.Locale

internal abstract class WorkoutRemindersAdapter : ListAdapter<WorkoutReminderDay, WorkoutRemindersAdapter.ReminderDayViewHolder>(DayDiffCallback()) {

    // When false, the rows show a placeholder instead of the reminder time.
    private var showTime = false

    override fun submitList(list: List<WorkoutReminderDay>?) {
        // A null list is passed through to clear the adapter.
        if (list == null) {
            super.submitList(null)
            return
        }

        // A fresh list instance is submitted so the differ always compares against a new list.
        super.submitList(ArrayList<WorkoutReminderDay>().apply {
            addAll(list)
        })
    }

    override fun onBindViewHolder(holder: ReminderDayViewHolder, position: Int) =
        holder.bind(getItem(position), showTime)

    fun setTimeVisible(timeVisible: Boolean) {
        // Returns early when the flag is unchanged. Otherwise every row is rebound, because the
        // flag is not part of the items and the differ cannot see it change.
        if (showTime == timeVisible) return
        showTime = timeVisible
        notifyDataSetChanged()
    }

    internal abstract class ReminderDayViewHolder(
        private val use24HourFormat: Boolean,
        rootView: View,
    ) : RecyclerView.ViewHolder(rootView) {

        private val pattern24Hour = "HH:mm"
        /**
         * Twelve-hour clock with an AM/PM marker and no space, for example 18:05 formats as
         * 06:05PM; the marker text depends on the locale.
         */
        private val pattern12Hour = "hh:mma"

        /**
         * Created once per holder on first use, with the pattern and default locale in effect at
         * that moment.
         */
        protected val timeFormat: SimpleDateFormat by lazy { SimpleDateFormat(getPattern(), getDefaultLocale()) }

        /**
         * Subclasses can override either pattern getter to change the format.
         */
        private fun getPattern() = if (use24HourFormat) get24HourPattern() else get12HourPattern()
        protected open fun get12HourPattern() = pattern12Hour
        protected open fun get24HourPattern() = pattern24Hour

        protected fun getDayName(day: DayOfWeek): String {
            val daysNames = itemView.resources.getStringArray(R.array.days_full)
            // Indexes by DayOfWeek ordinal, where MONDAY is 0. The array therefore needs seven
            // Monday-first entries, or a missing index throws.
            return daysNames[day.ordinal]
        }

        private fun getDefaultLocale(): Locale = Locale.getDefault()

        abstract fun bind(day: WorkoutReminderDay, showTime: Boolean)
    }

    private class DayDiffCallback : DiffUtil.ItemCallback<WorkoutReminderDay>() {
        /**
         * Rows match by weekday, and contents compare with equals, so a changed time rebinds only
         * that day's row.
         */
        override fun areItemsTheSame(oldItem: WorkoutReminderDay, newItem: WorkoutReminderDay): Boolean = oldItem.weekDay == newItem.weekDay
        override fun areContentsTheSame(oldItem: WorkoutReminderDay, newItem: WorkoutReminderDay): Boolean = oldItem == newItem
    }
}
