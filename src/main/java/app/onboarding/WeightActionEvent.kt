/*
 * Base for analytics events logged when the user picks a weight, filed under the "user_action"
 * category.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class WeightActionEvent(
        private val weight: Int,
        private val unit: String
) : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.EventCategoryBuilder("user_action")

    override fun bundle(): Bundle = super.bundle().apply {
        putString("action", "tap-weight")
        putString("location", "Weight")
        // The weight is sent as an integer, alongside its unit as a string, so a reading can only
        // be understood together with weight_unit.
        putInt("selected_weight", weight)
        putString("weight_unit", unit)
    }

}
