/*
 * Action event for a difficulty tap. It logs the challenge's enum name, so HARD becomes "HARD",
 * and it writes no location key.
 */
package app.lorvelia

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory

class WorkoutScoreEvent(
    private val challenge: WorkoutChallenge
) : AnalyticsEvent {

    override fun category(): EventCategory = EventCategory.Action("user_action")

    override fun toBundle() = AnalyticsEvent.BundleFactory.create(this).apply {

        putString("action", "tap-workout_score")
        putString("workout_score", challenge.name)
    }
}
