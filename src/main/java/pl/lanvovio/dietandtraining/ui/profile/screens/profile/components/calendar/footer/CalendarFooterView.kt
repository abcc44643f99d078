/*
 * Swaps the footer under the calendar to match the selected day's workout status, and relays the
 * footer's button callbacks to one outside listener. setEvent clears every child, picks one helper
 * class by status, constructs it with this layout passed in, and calls bind with the event. The
 * callbacks this class implements for those helpers each forward unchanged to listener.
 * mindfulnessEnabled must be set before setEvent for it to affect which rest-day footer is chosen.
 */
package pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar.footer

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.CalendarEvent
import app.calendar.WorkoutStatus
import java.time.LocalDate
import calendarfooter.ExerciseCardKt
import calendarfooter.MindfulnessRestDayView
import calendarfooter.NoAccessView
import calendarfooter.ObserveMindfulnessCategoriesUseCase
import calendarfooter.RestDayView
import calendarfooter.TrainingsDataService
import calendarfooter.WorkoutPlannedView
import calendarfooter.WorkoutSettingsView

class CalendarFooterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr),
    WorkoutPlannedView.Listener, NoAccessView.Listener, ExerciseCardKt.Listener, MindfulnessRestDayView.Listener {

    /**
     * Receives every forwarded callback; while it is null, taps are dropped silently.
     */
    var listener: CalendarFooterListener? = null
    /**
     * Read only when setEvent meets a resting day, so changing it does not rebuild a footer
     * already shown.
     */
    var mindfulnessEnabled: Boolean = false

    override fun onPlanWorkoutClicked() {
        listener?.onPlanWorkoutClicked()
    }

    override fun onAddWorkoutClicked() {
        listener?.onAddWorkoutClicked()
    }

    override fun onDateSelected(date: LocalDate) {
        listener?.onDateSelected(date)
    }

    override fun onRestDayClicked() {
        listener?.onRestDayClicked()
    }

    fun setEvent(event: CalendarEvent?) {
        // Clearing first removes whatever the previous call left in this layout before the new
        // branch runs.
        removeAllViews()
        // A null event gives a null status and lands in the else branch; every named branch
        // therefore sees a non-null event, which is why event.date can be read there.
        when (event?.status) {
            WorkoutStatus.RESTING_DAY -> {
                val view = if (mindfulnessEnabled) {
                    MindfulnessRestDayView(this, this)
                } else {
                    RestDayView(this)
                }
                view.bind(event)
            }
            WorkoutStatus.NO_WORKOUT_PLANNED -> {
                // Past days get a different footer than today and upcoming days
                val view = if (event.date.isBefore(LocalDate.now())) {
                    WorkoutSettingsView(this)
                } else {
                    ExerciseCardKt(this, this)
                }
                view.bind(event)
            }
            WorkoutStatus.WORKOUT_PLANNED -> {
                WorkoutPlannedView(this, this).bind(event)
            }
            // Not-completed and completed days share one footer type.
            WorkoutStatus.WORKOUT_NOT_COMPLETED,
            WorkoutStatus.WORKOUT_COMPLETED -> {
                ObserveMindfulnessCategoriesUseCase(this).bind(event)
            }
            WorkoutStatus.NO_ACCESS -> {
                NoAccessView(this, this).bind(event)
            }
            else -> {
                TrainingsDataService(this).bind(event)
            }
        }
    }

    /**
     * Implemented by the host to receive the four actions relayed from whichever footer is shown.
     */
    interface CalendarFooterListener {
        fun onDateSelected(date: LocalDate)
        fun onAddWorkoutClicked()
        fun onPlanWorkoutClicked()
        fun onRestDayClicked()
    }
}
