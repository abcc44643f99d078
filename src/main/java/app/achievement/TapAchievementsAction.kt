/*
 * Singleton analytics event, filed under user_action, that the achievement presenter sends when
 * the dialog is closed, with fixed action and location strings.
 */
package app.achievement

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticsEvent

object TapAchievementsAction : AnalyticsEvent {

    override fun category(): EventCategory = EventCategory.EventCategoryBuilder("user_action")

    override fun properties(): Bundle = super.properties().apply {
        putString("action", "tap-achievements")
        putString("location", "Achievement-completed")
    }
}
