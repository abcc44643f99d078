/*
 * Base for satisfaction-tap analytics. It fixes the action category and the action and location
 * keys, and subclasses extend this bundle through super.toBundle().
 */
package app.lorvelia

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory

abstract class BaseWorkoutFeedbackEvent : AnalyticsEvent {

    override fun category(): EventCategory = EventCategory.Action("user_action")

    override fun toBundle() = AnalyticsEvent.BundleFactory.create(this).apply {

        putString("action", "tap-workout_satisfaction")
        putString("location", "Workout-feedback2")
    }
}
