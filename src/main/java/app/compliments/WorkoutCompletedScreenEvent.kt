/*
 * Screen analytics event: the bundle is the base one unchanged, and the category carries the
 * Workout_completed location.
 */
package app.compliments

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

object WorkoutCompletedScreenEvent : AnalyticsEvent {

    override fun toBundle(): Bundle = super.toBundle()

    override fun getCategory(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.LocationParams("Workout_completed")
}
