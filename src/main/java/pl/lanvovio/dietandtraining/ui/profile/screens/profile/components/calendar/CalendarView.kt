/*
 * Wraps a scrollable month calendar with a month title bar, previous/next arrows, a loading
 * indicator and a footer that shows a day's event. Construction inflates the layout lazily and
 * sets up a 21-month range around the current month. It then shows the loader and applies XML
 * attributes. Data comes in through setData, which stores events in the day binder's map and
 * redraws only changed days, and through updateEvent, which moves the selection. Day clicks, month
 * changes and footer actions go out through the single listener, which is also handed to the
 * footer.
 */
package pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.databinding.CalendarViewBinding
import calendar2.CalendarDayBinder
import calendar2.DayViewContainer
import app.calendar.CalendarEvent
import app.extensions.makeInvisible
import app.extensions.makeVisible
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale
import monthheader.MonthHeaderBinder
import pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar.footer.CalendarFooterView
import app.diet.graphql.ArrayIds
import app.diet.graphql.StyleableIds

@SuppressLint("ResourceType")
class CalendarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), CalendarFooterView.CalendarFooterListener {

    /**
     * The binding is inflated on first access. Because init reads binding through setupCalendar,
     * inflation in practice happens during construction. This works only because init is declared
     * after this property.
     */
    private val bindingLazy: Lazy<CalendarViewBinding> = lazy(
        CalendarBindingInitializer(context, this)
    )

    private val binding by bindingLazy

    /**
     * Null when the day binder is missing or of another type. Selection and map updates then
     * silently do nothing.
     */
    private val calendarDayBinder
        get() =
            binding.profileCalendar.dayBinder as? CalendarDayBinder

    /**
     * Every forward uses a safe call, so callbacks fired before setListener are dropped.
     */
    private var listener: CalendarViewListener? = null

    // Days of the week rotated so that the locale's first day comes first
    private val weekDays
        get() = with(WeekFields.of(Locale.getDefault()).firstDayOfWeek) {
            val weekDays = DayOfWeek.values()
            // The list is rotated at the locale's first day. For SUNDAY (ordinal 6), left is
            // [SUNDAY] and right is MONDAY..SATURDAY, giving SUNDAY, MONDAY, ..., SATURDAY.
            if (this != DayOfWeek.MONDAY) {
                val left = weekDays.sliceArray(ordinal..weekDays.lastIndex)
                val right = weekDays.sliceArray(0 until ordinal)
                left + right
            } else {
                weekDays
            }
        }

    private fun hideLoading() {
        binding.pbCalendarLoading.makeInvisible()
    }

    fun showLoading() {
        binding.pbCalendarLoading.makeVisible()
    }

    private fun setupCalendar() {
        val daysOfWeek = weekDays
        val currentMonth = YearMonth.now()
        binding.profileCalendar.apply {
            setup(
                startMonth = currentMonth.minusMonths(10), // last 10 months
                endMonth = currentMonth.plusMonths(10), // next 10 months
                firstDayOfWeek = daysOfWeek.first(),
            )
            scrollToMonth(currentMonth)
            setupDayBinder()
            setupMonthScroll()
            // The header gets the same rotated list, so its column labels line up with the day
            // cells.
            monthHeaderBinder = MonthHeaderBinder(resources, daysOfWeek)
        }
    }

    private fun setupDayBinder() {
        val callback = object : DayViewContainer.Companion.OnDayClickListener {
            override fun onDayClick(date: LocalDate) {
                listener?.onDaySelected(date)
            }
        }

        binding.profileCalendar.dayBinder = CalendarDayBinder(callback)
    }

    private fun setupMonthScroll() {
        // month.month is 1-based, hence the -1 index into month_names. The year is appended only
        // outside the current year, for example "Name 2030" versus just "Name". Each scroll also
        // clears the footer event before notifying the listener.
        binding.profileCalendar.monthScrollListener = { month ->
            val displayText = resources.getStringArray(ArrayIds.month_names)[month.month - 1]
            val year = month.year.takeIf { it != LocalDate.now().year }
            binding.tvMonth.text = year
                ?.let { "${displayText.capitalize(Locale.ROOT)} $year" }
                ?: displayText.capitalize(Locale.ROOT)
            binding.calendarFooter.setEvent(null)
            listener?.onMonthChanged(
                month = month.month,
                year = month.year
            )
        }
    }

    private fun showEvent(event: CalendarEvent?) {
        binding.calendarFooter.setEvent(event)
    }

    override fun onDateSelected(date: LocalDate) {
        listener?.onDateSelected(date)
    }

    override fun onAddWorkoutClicked() {
        listener?.onAddWorkoutClicked()
    }

    override fun onPlanWorkoutClicked() {
        listener?.onPlanWorkoutClicked()
    }

    override fun onRestDayClicked() {
        listener?.onRestDayClicked()
    }

    /**
     * selectedDate is set before both redraws, so the old and the new cells are rebound against
     * the new selection.
     */
    private fun updateDay(event: CalendarEvent, previousDate: LocalDate) {
        calendarDayBinder?.selectedDate = event.date
        binding.profileCalendar.notifyDateChanged(previousDate)
        binding.profileCalendar.notifyDateChanged(event.date)
        showEvent(event)
    }

    fun updateEvent(event: CalendarEvent) {
        // Posted so it runs on the calendar's message queue. The previous selection is read when
        // the task runs and falls back to today if none is set.
        binding.profileCalendar.post {
            val previousDate = calendarDayBinder?.selectedDate ?: LocalDate.now()
            updateDay(event, previousDate)
        }
    }

    /**
     * Only events not equal to the stored entry are written and redrawn, so duplicates cost
     * nothing. Dates absent from the list keep their old entries, and an empty list only hides the
     * loader.
     */
    fun setData(events: List<CalendarEvent>) {
        hideLoading()
        val previousDates = calendarDayBinder?.datesMap
        events.forEach { event ->
            if (previousDates?.get(event.date) != event) {
                previousDates?.put(event.date, event)
                binding.profileCalendar.notifyDateChanged(event.date)
            }
        }
    }

    /**
     * CalendarViewListener extends the footer listener, so the footer calls it directly as well as
     * through this view's overrides.
     */
    fun setListener(listener: CalendarViewListener?) {
        this.listener = listener
        binding.calendarFooter.listener = listener
    }

    companion object {
        interface CalendarViewListener : CalendarFooterView.CalendarFooterListener {
            fun onDaySelected(date: LocalDate)
            fun onMonthChanged(month: Int, year: Int)
        }

        /**
         * Scrolls one month relative to the first visible month and does nothing when no month is
         * visible.
         */
        private fun onPreviousClick(binding: CalendarViewBinding, view: View) {
            binding.profileCalendar.findFirstVisibleMonth()?.let {
                binding.profileCalendar.smoothScrollToMonth(
                    it.yearMonth.minusMonths(1)
                )
            }
        }

        private fun onNextClick(binding: CalendarViewBinding, view: View) {
            binding.profileCalendar.findFirstVisibleMonth()?.let {
                binding.profileCalendar.smoothScrollToMonth(
                    it.yearMonth.plusMonths(1)
                )
            }
        }
    }

    init {
        orientation = VERTICAL

        // The loader stays visible until the first setData call.
        setupCalendar()
        showLoading()

        // Attributes are read only when inflated from XML. The arrow click handlers are also
        // attached only inside this block.
        if (attributeSet != null) {
            with(
                context.obtainStyledAttributes(attributeSet, StyleableIds.CalendarView, 0, 0)
            ) {
                val meditationEnabled = getBoolean(StyleableIds.CalendarView_mindfulnessEnabled, false)
                val headerShown = getBoolean(StyleableIds.CalendarView_headerShown, true)
                if (getBoolean(StyleableIds.CalendarView_flat, false))
                    with(binding.monthBar) {
                        elevation = 0.0f
                        setBackgroundColor(Color.TRANSPARENT)
                    }

                // -1 means the attribute is missing. The checks below use > 0 because valid
                // resource ids are positive.
                val nextIconRes = getResourceId(StyleableIds.CalendarView_nextIcon, -1)
                val previousIconRes = getResourceId(StyleableIds.CalendarView_previousIcon, -1)
                val monthTextStyleRes = getResourceId(StyleableIds.CalendarView_monthFont, -1)
                val monthTextColorRes = getResourceId(StyleableIds.CalendarView_monthTextColor, -1)
                // The default is 0, and only a positive size is applied, in px, since getDimension
                // already returns pixels.
                val monthTextSize = getDimension(StyleableIds.CalendarView_monthTextSize, 0E0f)

                binding.calendarFooter.apply {
                    mindfulnessEnabled = meditationEnabled
                }

                if (monthTextStyleRes > 0) {
                    binding.tvMonth.typeface = ResourcesCompat.getFont(context, monthTextStyleRes)
                }

                if (monthTextColorRes > 0) {
                    binding.tvMonth.setTextColor(context.resources.getColor(monthTextColorRes))
                }

                if (monthTextSize > 0.0f) {
                    binding.tvMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, monthTextSize)
                }

                binding.calendarHeader.visibility = if (headerShown) View.VISIBLE else View.GONE

                binding.apply {
                    ivPrevious.apply {
                        if (previousIconRes > 0) setImageDrawable(
                            ContextCompat.getDrawable(context, previousIconRes)
                        )
                        setOnClickListener { onPreviousClick(binding, it) }
                    }

                    ivNext.apply {
                        if (nextIconRes > 0) setImageDrawable(
                            ContextCompat.getDrawable(context, nextIconRes)
                        )
                        setOnClickListener { onNextClick(binding, it) }
                    }
                }

                // Recycled only after every attribute has been read.
                recycle()
            }
        }
    }
}
