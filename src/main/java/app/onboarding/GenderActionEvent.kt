/*
 * Base for analytics events logged when the user taps a gender, filed under the "user_action"
 * category.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class GenderActionEvent(private val female: Boolean) : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.EventCategoryBuilder("user_action")

    override fun bundle(): Bundle = super.bundle().apply {
        putString("action", "tap-gender")
        putString("location", "Sex")
        // Unlike the other action events, the choice is sent as text: true gives "female", false
        // gives "male". The location is "Sex", not "Gender".
        putString("selected_gender", if (female) "female" else "male")
    }

}
