/*
 * Analytics event base for a trial start that uses different fixed ids per channel: "Start_Trial"
 * main, "StartTrial" for Adjust, "af_start_trial" for AppsFlyer.
 */
package app.payment

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal abstract class AbstractStartTrialEvent : AnalyticsEvent {

    override val eventCategory: AnalyticManager.EventCategory
        get() = AnalyticManager.EventCategory.EventCategoryBuilder(
            eventId = "Start_Trial",
            adjustId = "StartTrial",
            appsFlyerId = "af_start_trial"
        )

    override fun getBundle(): Bundle {
        return super.getBundle()
    }
}
