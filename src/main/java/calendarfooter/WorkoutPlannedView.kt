package calendarfooter

import android.view.LayoutInflater
import android.widget.TextView
import android.view.ViewGroup
import app.calendar.CalendarEvent
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.diet.graphql.ViewIds
import java.time.LocalDate

/** The calendar footer of a day with a planned workout: a card whose tap goes to that day's training. */
class WorkoutPlannedView(private val parent: ViewGroup, private val listener: Listener) {

    fun bind(event: CalendarEvent) {
        LayoutInflater.from(parent.context).inflate(LayoutIds.item_calendar_training, parent, false).also {
            parent.addView(it)
            it.findViewById<TextView>(ViewIds.tvEventTitle).text = it.context.getString(StringIds.calendar_event_title, event.workoutName.orEmpty())
            it.setOnClickListener { listener.onDateSelected(event.date) }
        }
    }

    interface Listener {
        fun onDateSelected(date: LocalDate)
    }
}
