package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory as EventType
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder

class DietPlanTapEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-diet_plan")
        bundle.putString("location", "Dashboard")
        return bundle
    }

    override fun getEventData(): EventType {
        return EventCategoryBuilder("user_action")
    }
}
