/*
 * Records a tap on a promoted program's join button in the training plan list as a user_action
 * event, keyed by promoted_program_ID.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class PromotedJoinEvent(private val programId: Int) : AnalyticsEvent {
    override fun toBundle(): Bundle = super.toBundle().apply {
        putString("action", "tap-promoted_join")
        putString("location", "TrainingPlanList")
        putInt("promoted_program_ID", programId)
    }

    override fun toEvent(): AnalyticManager.EventCategory =
        AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
}
