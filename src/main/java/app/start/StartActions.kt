package app.start

import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

/** The user chose to log in on the start screen. */
class LoginAction : AnalyticsEvent {
    override fun toEvent(): AnalyticManager.EventCategory =
        AnalyticManager.EventCategory.BasicEventCategory("StartLogin")
}

/** The user chose to continue (onboarding or register) on the start screen. */
class ReloadAction : AnalyticsEvent {
    override fun toEvent(): AnalyticManager.EventCategory =
        AnalyticManager.EventCategory.BasicEventCategory("StartContinue")
}
