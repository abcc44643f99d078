/*
 * Sends a user_action event when a promoted program is dismissed on the training plan list. The
 * program id goes into the bundle as an Int under promoted_program_ID, next to fixed action and
 * location strings.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

abstract class PromotedDiscardEvent(
        private val programId: Int
) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-promoted_discard")
        bundle.putString("location", "TrainingPlanList")
        bundle.putInt("promoted_program_ID", programId)
        return bundle
    }

    override fun getEvent(): EventCategory =
                EventCategoryBuilder("user_action")
}
