/*
 * Abstract base for the analytics event of opening player settings in the training player, filed
 * under the user action category and keyed by workout and, when known, program.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal abstract class PlayerSettingsEvent(
    private val programId: Int?,
    private val workoutId: Int
) : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this).apply {
            putString("action", "tap-player_settings")
            putString("location", "TrainingPlayer")
            // training_id is added only for a non-null program id, so a workout outside a program
            // sends only training_day_id.
            programId?.run { putInt("training_id", this) }
            putInt("training_day_id", workoutId)
        }
    }

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
