/*
 * Tags a filter-results analytics event with the basic FilterResults category and keeps the
 * inherited bundle unchanged.
 */
package app.training

import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class FilterResultsEvent : AnalyticsEvent {
    override fun toEvent(): AnalyticManager.EventCategory =
        AnalyticManager.EventCategory.BasicEventCategory("FilterResults")
}
