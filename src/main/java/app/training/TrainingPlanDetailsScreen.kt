/*
 * Screen-view event for the plan details screen. getEvent yields a LocationParams category, and
 * toBundle adds only the plan id, written as a string under training_id.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.LocationParams
import app.analytics2.AnalyticsEvent

abstract class TrainingPlanDetailsScreen(private val id: Int) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("training_id", id.toString())
        return bundle
    }

    override fun getEvent(): EventCategory {
        return LocationParams("TrainingPlanDetails")
    }
}
