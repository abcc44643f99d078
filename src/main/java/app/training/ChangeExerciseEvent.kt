/*
 * Records a tap in the training player that switches exercise, reported under the user_action
 * category. toBundle adds fixed action and location strings to the inherited bundle, followed by
 * program, workout, direction and names.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

abstract class ChangeExerciseEvent(
        private val programId: Int?,
        private val workoutId: Int,
        private val nextExercise: Boolean,
        private val exerciseName: String?,
        private val workoutName: String?
) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-change_exercise")
        bundle.putString("location", "TrainingPlayer")
        // When programId is null the training_id key is left out entirely rather than stored as
        // null, so a workout played outside a program produces a bundle with no training_id.
        if (programId != null) {
            bundle.putInt("training_id", programId)
        }
        bundle.putInt("training_day_id", workoutId)
        // The Boolean becomes a label: true gives "next" and false gives "previous".
        bundle.putString("exercise_change", if (nextExercise) "next" else "previous")
        // Either name may be null, and putString then stores null under the key.
        bundle.putString("exercise", exerciseName)
        bundle.putString("trainingplan", workoutName)
        return bundle
    }

    override fun getEvent(): EventCategory {
        return EventCategoryBuilder("user_action")
    }
}
