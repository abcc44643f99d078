/*
 * Abstract base for training day repeat analytics events: the bundle holds only what the factory
 * creates for the event, and the category type is Training_Day_Repeat.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal abstract class RepeatDayEvent : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this)
    }

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder(type = "Training_Day_Repeat")
    }

    internal companion object
}
