/*
 * Builds the analytics payload for a tap on the next-exercise preview in the training player, sent
 * under the user_action category.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class PreviewNextExerciseEvent(
    private val programId: Int?,
    private val workoutId: Int,
    private val exerciseName: String,
    private val trainingDayName: String,
) : AnalyticsEvent {
    override fun toBundle(): Bundle = super.toBundle().apply {
        putString("action", "tap-preview_next_exercise")
        putString("location", "TrainingPlayer")
        // When there is no program, training_id is left out entirely rather than written as a
        // placeholder.
        programId?.let { putInt("training_id", it) }
        putInt("training_day_id", workoutId)
        putString("exercise", exerciseName)
        putString("trainingplan", trainingDayName)
    }

    override fun toEvent(): AnalyticManager.EventCategory =
        AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
}
