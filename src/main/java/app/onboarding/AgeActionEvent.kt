/*
 * Base for analytics events logged when the user taps an age, filed under the "user_action"
 * category.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class AgeActionEvent(private val age: Int) : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.EventCategoryBuilder("user_action")

    override fun bundle(): Bundle = super.bundle().apply {
        putString("action", "tap-age")
        putString("location", "Age")
        // The chosen age is sent as an integer, added after the action and "Age" location entries.
        putInt("selected_age", age)
    }

}
