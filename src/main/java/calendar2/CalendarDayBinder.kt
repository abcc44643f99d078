/*
 * Renders each day cell of the calendar and creates the containers for those cells, passing the
 * shared click listener into each one. On every bind it sets the day number. It then styles the
 * cell by whether the day belongs to the shown month, the next month or neither, whether it equals
 * selectedDate or today, and whether datesMap holds an event for that date.
 */
package calendar2

import android.view.View
import androidx.core.content.ContextCompat
import app.calendar.CalendarEvent
import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setTextColorRes
import calendar2.DayViewContainer.Companion.OnDayClickListener
import java.time.LocalDate
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import styles.EventStyles

class CalendarDayBinder(private val listener : OnDayClickListener) : DayBinder<DayViewContainer> {

	/**
	 * Compared with each day's date during bind, so changing it restyles a cell only when that
	 * cell is bound again.
	 */
	var selectedDate : LocalDate = LocalDate.now()
	var datesMap = mutableMapOf<LocalDate, CalendarEvent>()
		private set

	override fun bind(container : DayViewContainer, day : CalendarDay) {
		container.day = day
		val messageText = container.binding.tvDayText
		val backgroundView = container.binding.vDot

		messageText.text = day.date.dayOfMonth.toString()

		when (day.owner) {
			DayOwner.THIS_MONTH -> {
				messageText.makeVisible()

				// Each branch sets text colour, background and dot visibility, so a reused cell
				// keeps nothing from the day it showed before.
				if (day.date == selectedDate) {
					messageText.setTextColorRes(AvatarResIds.text_selected)
					messageText.setBackgroundResource(DrawableIds.bg_day_selected)

					val event = datesMap[day.date]
					event?.let {
						// An event for the selected day replaces the plain selected background set
						// just above.
						messageText.setBackgroundResource(EventStyles.selectedDayBackground(event))
					}

					backgroundView.makeInvisible()
				} else {
					val hue = day.date == LocalDate.now()
					backgroundView.makeInvisible()
					messageText.setTextColorRes(AvatarResIds.text_default)
					messageText.background = if (hue) ContextCompat.getDrawable(messageText.context, DrawableIds.bg_day_today) else null

					val event = datesMap[day.date]
					event?.let {
						val bgResId = EventStyles.dotBackground(event)
						// A null resource leaves the dot hidden, as it was made invisible above.
						bgResId?.let {
							backgroundView.makeVisible()
							backgroundView.setBackgroundResource(bgResId)
						}
					}
				}
			}

			DayOwner.NEXT_MONTH -> {
				messageText.setTextColorRes(AvatarResIds.text_inactive)
				messageText.background = null
				messageText.makeVisible()
				backgroundView.makeInvisible()
			}

			else -> {
				messageText.makeInvisible()
				backgroundView.makeInvisible()
			}
		}
	}
	override fun create(view : View) : DayViewContainer {
		return DayViewContainer(view, listener)
	}
}
