package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.LocationParams
import app.analytics2.AnalyticsEvent

/**
 * Screen view of a plan's overview, keyed by the training id sent as text.
 */
abstract class TrainingPlanOverviewEvent(private val id: Int) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("training_id", id.toString())
        return bundle
    }

    override fun getEvent(): EventCategory {
        return LocationParams("TrainingPlanOverview")
    }
}
