/*
 * Records a repeat or restart of a training as a user_action event. The action and location are
 * chosen by whether the training belongs to a program.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

abstract class TrainingRepeatEvent(
        private val programId: Int?,
        private val workoutId: Int,
        private val trainingFinished: Boolean
) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        // A non-null programId gives action tap-training_repeat on TrainingDay with training_id
        // set. A null programId gives tap-training_restart on TrainingPlanDetails_single with no
        // training_id key.
        if (programId != null) {
            bundle.putString("action", "tap-training_repeat")
            bundle.putString("location", "TrainingDay")
            bundle.putInt("training_id", programId)
        } else {
            bundle.putString("action", "tap-training_restart")
            bundle.putString("location", "TrainingPlanDetails_single")
        }
        bundle.putInt("training_day_id", workoutId)
        // The finished state is sent as "yes" or "no".
        bundle.putString("training_finished", if (trainingFinished) "yes" else "no")
        return bundle
    }

    override fun getEvent(): EventCategory {
        return EventCategoryBuilder("user_action")
    }
}
