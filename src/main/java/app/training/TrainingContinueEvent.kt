/*
 * Abstract base for the analytics event of tapping continue on a training, whose location depends
 * on whether the workout belongs to a program.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal abstract class TrainingContinueEvent(
    private val programId: Int?,
    private val workoutId: Int,
    private val trainingFinished: Boolean
) : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this).apply {
            putString("action", "tap-training_continue")
            // Example: programId null and workoutId 7 give location TrainingPlanDetails_single and
            // training_day_id 7 with no training_id; a program id adds training_id and switches
            // location to TrainingDay.
            if (programId == null) {
                putString("location", "TrainingPlanDetails_single")
            } else {
                putInt("training_id", programId)
                putString("location", "TrainingDay")
            }
            putInt("training_day_id", workoutId)
            // Sent as the strings "yes" or "no", not a boolean.
            putString("training_finished", if (trainingFinished) "yes" else "no")
        }
    }


    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }
}
