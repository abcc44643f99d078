/*
 * Abstract base for training settings analytics events: the bundle holds only what the factory
 * creates for the event, under the TrainingSettings location.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal abstract class TrainingSettingsEvent2 : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this)
    }

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.LocationParams(
            "TrainingSettings"
        )
    }
}
