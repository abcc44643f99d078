/*
 * Analytics event for tapping save on the workout photo. It adds action and location strings to
 * the base bundle under the user_action category.
 */
package app.compliments

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

object SaveWorkoutPhotoEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        return super.toBundle().apply {
            putString("action", "tap-save_workout_photo")
            putString("location", "Share_workout")
        }
    }

    override fun getCategory(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
