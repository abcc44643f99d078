/*
 * Action event for the comment step with fixed content. Every instance produces the same action
 * and location keys.
 */
package app.lorvelia

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory

class WorkoutCommentEvent : AnalyticsEvent {

    override fun category(): EventCategory = EventCategory.Action("user_action")

    override fun toBundle() = AnalyticsEvent.BundleFactory.create(this).apply {

        putString("action", "tap-workout_comment")
        putString("location", "Workout-feedback3")
    }
}
