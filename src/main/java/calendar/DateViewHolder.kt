package calendar

import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemDateBinding
import java.time.format.DateTimeFormatter

/**
 * Shows a day of the date strip: the short day name over the day of the month, with the status
 * icon below. showIcon false leaves the icon out.
 */
class DateViewHolder(
    private val binding: ItemDateBinding,
    private val showIcon: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    private val textView = TextView(binding.root.context).apply {
        gravity = Gravity.CENTER
    }

    init {
        binding.container.addView(textView)
    }

    fun bind(item: DateItem) {
        val date = item.localDate
        textView.text = if (date != null) {
            date.format(DateTimeFormatter.ofPattern("EEE")) + "\n" + date.dayOfMonth
        } else {
            item.label
        }
        textView.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
        binding.container.isSelected = item.isSelected
        val icon = item.iconRes?.takeIf { showIcon } ?: 0
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, icon)
    }
}
