/*
 * Analytics event whose toEvent returns a LocationParams built once per instance; the bundle comes
 * from AnalyticsEvent's default.
 */
package live.analytics

import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticsEvent

internal class LiveUpgradePlanItem : AnalyticsEvent {
    override fun toEvent(): EventCategory.LocationParams = params

    private val params = EventCategory.LocationParams("live_upgrade_plan")
}
