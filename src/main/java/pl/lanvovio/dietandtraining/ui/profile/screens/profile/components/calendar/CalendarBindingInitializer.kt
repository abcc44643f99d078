package pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.CalendarViewBinding
import app.diet.graphql.LayoutIds

/**
 * Passed to lazy in CalendarView. It inflates calendar_view attached to that view, so the layout's
 * children become its children.
 */
internal class CalendarBindingInitializer(
    private val context: Context,
    private val view: CalendarView
) : Function0<CalendarViewBinding> {
    override fun invoke(): CalendarViewBinding =
        DataBindingUtil.inflate(
            context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater, LayoutIds.calendar_view, view, true
        )
}
