/*
 * Describes an analytics event for a completed achievement, filed under the Achievement-completed
 * location category with the achievement type added to the base properties.
 */
package app.achievement

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticsEvent

class AchievementCompletedEvent(
        val achievementType: String
) : AnalyticsEvent {
    override fun category(): EventCategory = EventCategory.LocationParams("Achievement-completed")

    override fun properties(): Bundle {
        return super.properties().apply {
            putString("achievement_type", achievementType)
        }
    }
}
