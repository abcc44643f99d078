package calendarfooter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.calendar.CalendarEvent
import app.diet.graphql.LayoutIds

/** The calendar footer of a past day without a planned workout. */
class WorkoutSettingsView(private val parent: ViewGroup) : FooterView {

    override fun bind(event: CalendarEvent) {
        LayoutInflater.from(parent.context).inflate(LayoutIds.item_calendar_no_training, parent, true)
    }
}
