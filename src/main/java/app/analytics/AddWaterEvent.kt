/*
 * Builds the analytics bundle for water added on the dashboard and files it under the user_action
 * category.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory as EventType
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import hydration2.HydrationUnit

/**
 * Water added on the dashboard: the portion, the day's total after it, the goal and their unit.
 */
class AddWaterEvent(
    private val amount: Int,
    private val totalAmount: Int,
    private val goal: Int,
    private val metric: HydrationUnit
) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        // The interface's default bundle adds a location only for location categories, and this
        // category is a builder, so the bundle starts empty.
        val bundle = super.toBundle()
        bundle.putString("action", "tap-add_water")
        bundle.putString("location", "Dashboard")
        bundle.putInt("amount", amount)
        bundle.putInt("total_amount", totalAmount)
        bundle.putInt("goal", goal)
        // The unit is sent as its enum constant's name in lower case.
        bundle.putString("metric", metric.name.lowercase())
        return bundle
    }

    override fun getEventData(): EventType {
        return EventCategoryBuilder("user_action")
    }
}
