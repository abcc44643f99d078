package calendarfooter

import app.calendar.CalendarEvent

/** A calendar footer that CalendarFooterView picks among others for one day's event and binds. */
interface FooterView {
    fun bind(event: CalendarEvent)
}
