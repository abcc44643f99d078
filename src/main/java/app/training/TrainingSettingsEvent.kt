/*
 * Records a tap on training settings as a user_action event, with the location depending on
 * whether a program is known.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class TrainingSettingsEvent(
    private val programId: Int?,
    private val workoutId: Int,
) : AnalyticsEvent {
    override fun toBundle(): Bundle = super.toBundle().apply {
        putString("action", "tap-training_settings")
        // With a program id, training_id and location TrainingDay are written; with null, only
        // location TrainingPlanDetails_single is set.
        programId?.let {
            putInt("training_id", it)
            putString("location", "TrainingDay")

        } ?: putString("location", "TrainingPlanDetails_single")
        putInt("training_day_id", workoutId)
    }

    override fun toEvent(): AnalyticManager.EventCategory =
        AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
}
