/*
 * Rebuilds each month's header row from scratch on every bind. It clears the row, then adds one
 * centred label of equal width per day, with the day name taken from the first locale of the
 * current configuration.
 */
package monthheader

import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.format.TextStyle

/**
 * The header above each month of the profile's calendar: one short day name per column, in the
 * order of [daysOfWeek].
 */
class MonthHeaderBinder(
    private val resources: Resources,
    private val daysOfWeek: Array<DayOfWeek>
) : MonthHeaderFooterBinder<ViewContainer> {

    override fun create(view: View): ViewContainer = ViewContainer(view)

    override fun bind(container: ViewContainer, month: CalendarMonth) {
        val row = container.view as LinearLayout
        row.orientation = LinearLayout.HORIZONTAL
        // Containers are reused across months, so the old labels must be removed; otherwise each
        // bind would add another full set.
        row.removeAllViews()
        val locale = resources.configuration.locales[0]
        daysOfWeek.forEach { day ->
            val name = TextView(row.context).apply {
                text = day.getDisplayName(TextStyle.SHORT, locale)
                gravity = Gravity.CENTER
            }
            // A width of 0 with a weight of 1 splits the row evenly, so seven days take a seventh
            // of the width each.
            row.addView(name, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
