/*
 * Abstract base that fixes only the category, location TrainingPlanList_single; it does not
 * override toBundle.
 */
package app.training

import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal abstract class TrainingPlanListSingleEvent : AnalyticsEvent {

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.LocationParams(
            "TrainingPlanList_single"
        )
    }
}
