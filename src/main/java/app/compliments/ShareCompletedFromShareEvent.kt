/*
 * User-action analytics event for sharing a completed workout. It has the same action as
 * ShareCompletedWorkoutEvent but reports Share_workout as its location.
 */
package app.compliments

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

object ShareCompletedFromShareEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        return super.toBundle().apply {
            putString("action", "tap-share_completed_workout")
            putString("location", "Share_workout")
        }
    }

    override fun getCategory(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
