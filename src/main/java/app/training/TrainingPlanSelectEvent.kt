/*
 * Analytics payload for picking a workout from a category list: the base bundle gets a fixed
 * action and location plus the training id, under the user_action category.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

/**
 * Tap on a workout of CategoryWorkoutList. The id goes out as a string.
 */
abstract class TrainingPlanSelectEvent(private val id: Int) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-training_plan_select")
        bundle.putString("location", "CategoryWorkoutList")
        // Text here, whereas TrainingDownloadEvent puts training_id as an int.
        bundle.putString("training_id", id.toString())
        return bundle
    }

    override fun getEvent(): EventCategory {
        return EventCategoryBuilder("user_action")
    }
}
