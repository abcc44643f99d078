/*
 * Screen analytics event: the bundle is the base one unchanged, and the category carries the
 * Workout_photo_saved location.
 */
package app.compliments

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

object WorkoutPhotoSavedEvent : AnalyticsEvent {

    override fun toBundle(): Bundle = super.toBundle()

    override fun getCategory(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.LocationParams("Workout_photo_saved")
}
