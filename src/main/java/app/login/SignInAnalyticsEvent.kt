/*
 * Singleton analytics event for a completed sign-in, reporting a category built from "sign_in" and
 * "Completed Login".
 */
package app.login

import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder

object SignInAnalyticsEvent: BaseAnalyticsEvent()
{

    override fun eventCategory(): EventCategory {
        return EventCategoryBuilder(
                "sign_in",
                "Completed Login"
        )
    }
}
