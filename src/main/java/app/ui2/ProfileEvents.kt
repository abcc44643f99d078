/*
 * Profile screen actions: date pick per calendar event, save, back, dismiss, retry and list
 * changes.
 */
package app.ui2

import app.calendar.CalendarEvent
import java.time.LocalDate

interface ProfileEvents {
    fun onDateSelected(event: CalendarEvent, date: LocalDate)
    fun onSaveClicked()
    fun onBackClicked()
    fun onDismiss()
    fun onRetry()
    fun onItemsChanged(items: List<CalendarEvent>)

}
