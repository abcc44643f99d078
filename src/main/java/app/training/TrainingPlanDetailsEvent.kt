/*
 * Logs opening plan details from the category workout list as a user_action event. It carries the
 * plan id as a string and whether an existing plan was continued or a new one chosen.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

abstract class TrainingPlanDetailsEvent(
        private val id: Int,
        private val continuationSelected: Boolean
) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-training_plan_details")
        bundle.putString("location", "CategoryWorkoutList")
        bundle.putString("training_id", id.toString())
        // true maps to "continue" and false to "new".
        bundle.putString("training_selected", if (continuationSelected) "continue" else "new")
        return bundle
    }

    override fun getEvent(): EventCategory {
        return EventCategoryBuilder("user_action")
    }
}
