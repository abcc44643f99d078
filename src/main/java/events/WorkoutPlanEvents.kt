package events

import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

/**
 * Tracked when the workout plan fails to load.
 */
object WorkoutPlanEvents : AnalyticsEvent {
    override val eventCategory: AnalyticManager.EventCategory?
        get() = AnalyticManager.EventCategory.LocationParams(LOCATION_NAME)

    private const val LOCATION_NAME = "Workout_plan_error"
}
