/*
 * Base for analytics events logged when the user taps a goal, filed under the "user_action"
 * category.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class GoalActionEvent(private val goal: Int) : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.EventCategoryBuilder("user_action")

    override fun bundle(): Bundle = super.bundle().apply {
        putString("action", "tap-goal")
        putString("location", "Goal")
        // The goal is sent as an integer, such as a code from Purpose.Goal.toCode.
        putInt("selected_goal", goal)
    }

}
