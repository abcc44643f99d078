/*
 * Builds the analytics payload for saving training settings: chosen days and length as given, plus
 * whether voice instructions and Spotify music are on, under the user action category.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal class SaveSettingsEvent(
    private val days: String,
    private val length: String,
    private val lector: Boolean,
    private val music: Boolean
) : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this).apply {
            putString("action", "tap-save_settings")
            putString("location", "TrainingSettings")
            putString("settings_days", days)
            putString("settings_length", length)
            // Both flags go through toString as the strings "true" or "false", not putBoolean, so
            // these keys are strings in the bundle.
            putString("voice_instructions", lector.toString())
            putString("spotify_music", music.toString())
        }
    }

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
