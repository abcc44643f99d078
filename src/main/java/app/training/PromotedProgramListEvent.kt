/*
 * Abstract base for analytics events on the promoted program list, tied to the TrainingPlanList
 * location rather than a user action type.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal abstract class PromotedProgramListEvent(
    private val promotedProgramId: Int?,
    private val joinButtonActive: Boolean?,
) : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this).apply {
            // Each value is written only when non-null, so a missing key means the value was not
            // given, not zero or false.
            promotedProgramId?.run { putInt("promoted_program_ID", this) }
            joinButtonActive?.run { putBoolean("join_button_active", this) }
        }
    }

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.LocationParams(
            "TrainingPlanList"
        )
    }
}
