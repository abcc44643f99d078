/*
 * Screen-view event for the finished training plan screen, reported through LocationParams. The
 * training id is added to the inherited bundle as a string under training_id.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.LocationParams
import app.analytics2.AnalyticsEvent

abstract class TrainingPlanFinishedScreen(private val trainingId: Int) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("training_id", trainingId.toString())
        return bundle
    }

    override fun getEvent(): EventCategory {
        return LocationParams("TrainingPlanFinished")
    }
}
