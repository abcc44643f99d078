package calendarfooter

import android.view.LayoutInflater
import android.widget.TextView
import app.calendar.CalendarEvent
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.diet.graphql.ViewIds
import pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar.footer.CalendarFooterView

/**
 * The calendar footer of a day whose workout was done or missed: a card whose tap goes to that
 * day's training, through the footer's own listener.
 */
class ObserveMindfulnessCategoriesUseCase(private val footer: CalendarFooterView) {

    fun bind(event: CalendarEvent) {
        LayoutInflater.from(footer.context).inflate(LayoutIds.item_calendar_event, footer, false).also {
            footer.addView(it)
            it.findViewById<TextView>(ViewIds.tvEventTitle).text = it.context.getString(StringIds.calendar_event_title, event.workoutName.orEmpty())
            it.setOnClickListener { footer.onDateSelected(event.date) }
        }
    }
}
