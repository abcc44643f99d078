package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

/**
 * Resume tap in the TrainingPlayer, the counterpart of the pause event.
 */
internal abstract class ResumeExerciseEvent(
    private val programId: Int?,
    private val workoutId: Int
) : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this).apply {
            putString("action", "tap-resume_exercise")
            putString("location", "TrainingPlayer")
            // A null programId omits training_id; training_day_id is always sent.
            programId?.run { putInt("training_id", this) }
            putInt("training_day_id", workoutId)
        }
    }

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
