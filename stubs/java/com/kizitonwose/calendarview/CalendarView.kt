// Stand-in for CalendarView 1.x (com.github.kizitonwose:CalendarView), which the registry does not
// serve (its 2.x successor has another API). A RecyclerView that shows one month per page, swiped
// sideways: an optional header from monthHeaderResource, then rows of seven day views inflated from
// dayViewResource (layout attributes app:cv_dayViewResource and app:cv_monthHeaderResource, or set
// in code), each filled by dayBinder. Days of the neighbouring months fill the first and last rows.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource: Int = attrs?.getAttributeResourceValue(RES_AUTO, "cv_dayViewResource", 0) ?: 0
        set(value) { field = value; refresh() }

    var monthHeaderResource: Int = attrs?.getAttributeResourceValue(RES_AUTO, "cv_monthHeaderResource", 0) ?: 0
        set(value) { field = value; refresh() }

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; refresh() }

    /**
     * There is no footer here, while CalendarView 1.x also has monthFooterResource and
     * monthFooterBinder.
     */
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; refresh() }

    /** Called with the first visible month whenever scrolling brings another month into view. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var months: List<CalendarMonth> = emptyList()
    private var lastReportedMonth: CalendarMonth? = null
    private val monthAdapter = MonthAdapter()

    init {
        // The calendar is always horizontal and snaps one month at a time, while CalendarView 1.x
        // takes these from cv_orientation and cv_scrollMode.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = monthAdapter
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportVisibleMonth()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        require(!endMonth.isBefore(startMonth)) { "startMonth: $startMonth is greater than endMonth: $endMonth" }
        months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { !it.isAfter(endMonth) }
            .map { buildMonth(it, firstDayOfWeek) }
            .toList()
        lastReportedMonth = null
        refresh()
        post { reportVisibleMonth() }
    }

    fun scrollToMonth(month: YearMonth) {
        val index = indexOf(month)
        if (index < 0) return
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        post { reportVisibleMonth() }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val index = indexOf(month)
        if (index >= 0) smoothScrollToPosition(index)
    }

    /** Redraws the month(s) showing the date. */
    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) monthAdapter.notifyItemChanged(index)
        }
    }

    /** The first month wholly in view, else the first partly in view. */
    fun findFirstVisibleMonth(): CalendarMonth? {
        val manager = layoutManager as LinearLayoutManager
        val index = manager.findFirstCompletelyVisibleItemPosition().takeIf { it >= 0 } ?: manager.findFirstVisibleItemPosition()
        return months.getOrNull(index)
    }

    /** The first day of this month in the first visible month. */
    fun findFirstVisibleDay(): CalendarDay? =
        findFirstVisibleMonth()?.weekDays?.flatten()?.firstOrNull { it.owner == DayOwner.THIS_MONTH }

    private fun indexOf(month: YearMonth) = months.indexOfFirst { it.yearMonth == month }

    @Suppress("NotifyDataSetChanged")
    private fun refresh() {
        monthAdapter.notifyDataSetChanged()
    }

    private fun reportVisibleMonth() {
        val month = findFirstVisibleMonth() ?: return
        if (month != lastReportedMonth) {
            lastReportedMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    /**
     * Days of the neighbouring months always fill whole rows of seven here, while CalendarView 1.x
     * chooses this through inDateStyle and outDateStyle.
     */
    private fun buildMonth(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = yearMonth.atDay(1)
        val leading = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var day = first.minusDays(leading.toLong())
        val last = yearMonth.atEndOfMonth()
        val weeks = mutableListOf<List<CalendarDay>>()
        while (!day.isAfter(last)) {
            weeks += (0 until 7).map {
                val date = day.plusDays(it.toLong())
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.isAfter(last) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner)
            }
            day = day.plusDays(7)
        }
        return CalendarMonth(yearMonth, weeks)
    }

    private class MonthHolder(val root: LinearLayout) : ViewHolder(root)

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context)
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = LayoutParams(parent.width.takeIf { it > 0 } ?: LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            return MonthHolder(root)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            val inflater = LayoutInflater.from(holder.root.context)
            // Every bind drops and reinflates all views and calls create again, whereas
            // CalendarView 1.x creates each container once per view and only calls bind when
            // rebinding.
            holder.root.removeAllViews()
            val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            if (monthHeaderResource != 0 && headerBinder != null) {
                val header = inflater.inflate(monthHeaderResource, holder.root, false)
                holder.root.addView(header)
                headerBinder.bind(headerBinder.create(header), month)
            }
            val binder = dayBinder as DayBinder<ViewContainer>?
            for (week in month.weekDays) {
                val row = LinearLayout(holder.root.context)
                row.orientation = LinearLayout.HORIZONTAL
                for (day in week) {
                    val cell: View = if (dayViewResource != 0) inflater.inflate(dayViewResource, row, false) else View(row.context)
                    // Each cell takes a seventh of the row and its height from its layout, or
                    // wraps its content, while CalendarView 1.x makes day cells square by default.
                    row.addView(cell, LinearLayout.LayoutParams(0, cell.layoutParams?.height ?: LayoutParams.WRAP_CONTENT, 1f))
                    if (binder != null) binder.bind(binder.create(cell), day)
                }
                holder.root.addView(row)
            }
        }
    }

    private companion object {
        const val RES_AUTO = "http://schemas.android.com/apk/res-auto"
    }
}
