/*
 * Builds the analytics payload for the Spotify connect action in training settings, recording
 * whether the connection is on as a boolean, under the user action category.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal class SpotifyConnectEvent(
    private val connected: Boolean
) : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this).apply {
            putString("action", "connect_spotify")
            putString("location", "TrainingSettings")
            putBoolean("spotify_connected", connected)
        }
    }

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
