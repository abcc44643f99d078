/*
 * Wraps one day cell's view binding and remembers the day last bound to it, so a click reports
 * that day's date to the listener.
 */
package calendar2

import android.view.View
import app.databinding.SimpleTextBinding
import calendar2.DayViewContainer.Companion.OnDayClickListener
import java.time.LocalDate
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer

class DayViewContainer(view : View, listener : OnDayClickListener) : ViewContainer(view) {
	val binding = SimpleTextBinding.bind(view)
	lateinit var day : CalendarDay

	init {
		view.setOnClickListener {
			// Days from other months ignore clicks. day must be assigned by bind before any click,
			// or the lateinit read throws.
			if (day.owner == DayOwner.THIS_MONTH) {
				listener.onDayClick(day.date)
			}
		}
	}

	companion object {
		fun interface OnDayClickListener {
			fun onDayClick(date : LocalDate)
		}
	}
}
