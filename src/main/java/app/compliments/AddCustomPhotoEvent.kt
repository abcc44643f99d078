/*
 * Analytics event for tapping to add a custom photo. It adds action and location strings to the
 * base bundle and reports the user_action category.
 */
package app.compliments

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

object AddCustomPhotoEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        return super.toBundle().apply {
            putString("action", "tap-add_custom_photo")
            putString("location", "Share_workout")
        }
    }

    override fun getCategory(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
