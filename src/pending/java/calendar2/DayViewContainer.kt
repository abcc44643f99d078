package calendar2

import android.view.View
import app.databinding.SimpleTextBinding
import calendar2.DayViewContainer.Companion.OnDayClickListener
import java.time.LocalDate
import ph.b_2
import ph.d_2
import qh.i_2

class DayViewContainer(view : View, listener : OnDayClickListener) : i_2(view) {
	val binding = SimpleTextBinding.bind(view)
	lateinit var day : b_2

	init {
		// day is set by CalendarDayBinder.b. Clicks on days outside the current month are ignored.
		view.setOnClickListener {
			if (day.e() == d_2.THIS_MONTH) {
				listener.onDayClick(day.d())
			}
		}
	}

	companion object {
		fun interface OnDayClickListener {
			fun onDayClick(date : LocalDate)
		}
	}
}
