/*
 * Base for analytics events logged when the user taps a diet; subclasses supply the value sent as
 * selected_diet.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class DietActionEvent : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.EventCategoryBuilder("user_action")

    override fun bundle(): Bundle = super.bundle().apply {
        putString("action", "tap-diet")
        putString("location", "Diet")

        // An Int is stored with putInt and a String with putString; a value of any other type adds
        // no selected_diet entry at all.
        when (val value = dietValue) {
            is Int -> putInt("selected_diet", value)
            is String -> putString("selected_diet", value)
        }
    }

    abstract val dietValue: Any
}
