/*
 * Abstract base for analytics events on a single training plan's details, sending the plan id
 * under the TrainingPlanDetails_single location.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal abstract class TrainingPlanDetailsEvent2(
    private val id: Int
) : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this).apply {
            putInt("training_id", id)
        }
    }

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.LocationParams(
            location = "TrainingPlanDetails_single"
        )
    }
}
