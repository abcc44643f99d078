package calendarfooter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.calendar.CalendarEvent
import app.diet.graphql.LayoutIds

/** The calendar footer of a rest day when mindfulness is offered: a card whose tap reports the rest day. */
class MindfulnessRestDayView(private val parent: ViewGroup, private val listener: Listener) : FooterView {

    override fun bind(event: CalendarEvent) {
        LayoutInflater.from(parent.context).inflate(LayoutIds.item_calendar_day_off_mindfulness, parent, false).also {
            parent.addView(it)
            it.setOnClickListener { listener.onRestDayClicked() }
        }
    }

    interface Listener {
        fun onRestDayClicked()
    }
}
