package calendarfooter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.calendar.CalendarEvent
import app.diet.graphql.LayoutIds

/** The calendar footer of today or a coming day without a planned workout: a card whose tap plans one. */
class ExerciseCardKt(private val parent: ViewGroup, private val listener: Listener) : FooterView {

    override fun bind(event: CalendarEvent) {
        LayoutInflater.from(parent.context).inflate(LayoutIds.item_calendar_schedule_training, parent, false).also {
            parent.addView(it)
            it.setOnClickListener { listener.onPlanWorkoutClicked() }
        }
    }

    interface Listener {
        fun onAddWorkoutClicked()
        fun onPlanWorkoutClicked()
    }
}
