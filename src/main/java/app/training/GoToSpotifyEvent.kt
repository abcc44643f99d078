/*
 * Describes a go-to-Spotify tap in the training player as an analytics event with fixed action and
 * location strings, filed under the user action category.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

class GoToSpotifyEvent : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this).apply {
            putString("action", "go_to_spotify")
            putString("location", "TrainingPlayer")
        }
    }

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
