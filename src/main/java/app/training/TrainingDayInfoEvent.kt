/*
 * Tracks a tap on training day info in the plan details screen as a user_action event carrying the
 * plan id, week and day id.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

abstract class TrainingDayInfoEvent(
        private val id: Int,
        private val week: Int,
        private val trainingDayId: Int
) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-training_day_info")
        bundle.putString("location", "TrainingPlanDetails")
        // All three numbers are written as strings via toString, unlike ChangeExerciseEvent, which
        // uses putInt for training_id and training_day_id. Readers of this bundle must expect
        // text.
        bundle.putString("training_id", id.toString())
        bundle.putString("training_week", week.toString())
        bundle.putString("training_day_id", trainingDayId.toString())
        return bundle
    }

    override fun getEvent(): EventCategory {
        return EventCategoryBuilder("user_action")
    }
}
