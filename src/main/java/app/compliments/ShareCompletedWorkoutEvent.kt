/*
 * User-action analytics event for sharing a completed workout. It has the same action as
 * ShareCompletedFromShareEvent but reports Workout_completed as its location.
 */
package app.compliments

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

object ShareCompletedWorkoutEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        return super.toBundle().apply {
            putString("action", "tap-share_completed_workout")
            putString("location", "Workout_completed")
        }
    }

    override fun getCategory(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
