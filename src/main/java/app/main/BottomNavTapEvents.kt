package app.main

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

/**
 * A tap on the bottom bar: the tab left and the tab chosen, by their analytics names.
 */
open class LiveBottomMenuTapEvent(
    private val fromTab: String?,
    private val toTab: String?
) : AnalyticsEvent {

    override fun toEvent(): AnalyticManager.EventCategory =
        AnalyticManager.EventCategory.BasicEventCategory("BottomNavTap")

    override fun toBundle(): Bundle = AnalyticsEvent.BundleFactory.create(this).apply {
        putString("from_tab", fromTab)
        putString("to_tab", toTab)
    }
}

/**
 * The same tap, with whether unseen training ([counter1]) and other ([counter2]) live teasers
 * were waiting.
 */
class BottomNavTap(
    fromTab: String?,
    toTab: String?,
    private val counter1: Boolean,
    private val counter2: Boolean
) : LiveBottomMenuTapEvent(fromTab, toTab) {

    override fun toBundle(): Bundle = super.toBundle().apply {
        putBoolean("counter1", counter1)
        putBoolean("counter2", counter2)
    }
}
