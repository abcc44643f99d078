/*
 * Inflates the rest-day layout straight into the parent and hands it the day's event to display.
 */
package calendarfooter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.calendar.CalendarEvent
import app.databinding.ListItemBinding
import app.diet.graphql.LayoutIds

/** The calendar footer of a rest day. */
class RestDayView(private val parent: ViewGroup) : FooterView {

    override fun bind(event: CalendarEvent) {
        // With attachToRoot true the view joins the parent at once, so each bind call adds another
        // card.
        val binding = DataBindingUtil.inflate<ListItemBinding>(LayoutInflater.from(parent.context), LayoutIds.item_calendar_day_off_empty, parent, true)
        // The layout's bindings read what they show from the event set here.
        binding.viewState = event
    }
}
