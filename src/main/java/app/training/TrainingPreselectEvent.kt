/*
 * Records which option the user picked when preselecting a training on the plan list, sent as a
 * user_action event.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class TrainingPreselectEvent(
    private val id: Int,
    private val continuationSelected: Boolean,
) : AnalyticsEvent {
    override fun toBundle(): Bundle = super.toBundle().apply {
        putString("action", "tap-training_preselect")
        putString("location", "TrainingPlanList")
        // The id is stored as a string here, while sibling events put training_id as an int.
        putString("training_id", id.toString())
        putString("training_selected", if (continuationSelected) "continue" else "new")
    }

    override fun toEvent(): AnalyticManager.EventCategory =
        AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
}
