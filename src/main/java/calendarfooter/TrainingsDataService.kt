package calendarfooter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.calendar.CalendarEvent
import app.diet.graphql.LayoutIds

/** The calendar footer when no day's event is shown. */
class TrainingsDataService(private val parent: ViewGroup) {

    fun bind(event: CalendarEvent?) {
        LayoutInflater.from(parent.context).inflate(LayoutIds.item_calendar_empty, parent, true)
    }
}
