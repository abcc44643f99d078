/*
 * Analytics event with a constant payload: the base bundle plus a fixed location and action.
 * toEvent returns one builder created per instance.
 */
package live.analytics

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticsEvent

internal class LiveUpgradeJoinItem : AnalyticsEvent {
    override fun toEvent(): EventCategory.EventCategoryBuilder = params

    private val params = EventCategory.EventCategoryBuilder()

    override fun toBundle(): Bundle = super.toBundle().apply {
        putString("location", "live_upgrade_plan")
        putString("action", "tap-live_upgrade_join")
    }
}
