/*
 * Abstract base for submit analytics. It writes the action, the location, the challenge's enum
 * name and the comment text, and subclasses extend the bundle through super.toBundle().
 */
package app.lorvelia

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory

abstract class WorkoutSubmitEvent(

    private val challenge: WorkoutChallenge,
    private val comment: String

) : AnalyticsEvent {

    override fun category(): EventCategory = EventCategory.Action("user_action")

    override fun toBundle() = AnalyticsEvent.BundleFactory.create(this).apply {

        putString("action", "tap-workout_feedback_submit")
        putString("location", "Workout-feedback3")
        putString("workout_score", challenge.name)
        // The comment is stored as given, so an empty comment is recorded as an empty string.
        putString("workout_comment", comment)
    }
}
