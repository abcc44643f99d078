package calendarfooter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.calendar.CalendarEvent
import app.databinding.SingleButtonBinding
import app.diet.graphql.LayoutIds
import java.time.LocalDate

/** The calendar footer of a day whose workout needs access the user lacks: its button goes to that day's training. */
class NoAccessView(private val parent: ViewGroup, private val listener: Listener) {

    fun bind(event: CalendarEvent) {
        val binding = DataBindingUtil.inflate<SingleButtonBinding>(LayoutInflater.from(parent.context), LayoutIds.item_calendar_no_subscription, parent, true)
        binding.singleButton.setOnClickListener { listener.onDateSelected(event.date) }
    }

    interface Listener {
        fun onDateSelected(date: LocalDate)
    }
}
