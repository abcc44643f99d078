/*
 * Analytics event base that sends the same fixed "Choose_Plan_Screen" id as main, Adjust and
 * AppsFlyer event id; getBundle returns the interface's default bundle unchanged.
 */
package app.payment

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal abstract class AbstractChoosePlanEvent : AnalyticsEvent {

    override val eventCategory: AnalyticManager.EventCategory
        get() = AnalyticManager.EventCategory.EventCategoryBuilder(
            eventId = "Choose_Plan_Screen",
            adjustId = "Choose_Plan_Screen",
            appsFlyerId = "Choose_Plan_Screen"
        )

    override fun getBundle(): Bundle {
        return super.getBundle()
    }
}
