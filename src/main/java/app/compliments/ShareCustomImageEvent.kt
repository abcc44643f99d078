/*
 * User-action analytics event with the same action and location as ShareCompletedFromShareEvent.
 * It also adds an image key set to custom.
 */
package app.compliments

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

object ShareCustomImageEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        return super.toBundle().apply {
            putString("action", "tap-share_completed_workout")
            putString("location", "Share_workout")
            putString("image", "custom")
        }
    }

    override fun getCategory(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
