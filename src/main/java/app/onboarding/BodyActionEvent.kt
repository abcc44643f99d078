/*
 * Base for analytics events logged when the user taps a body part, filed under the "user_action"
 * category.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class BodyActionEvent(private val bodyPart: Int) : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.EventCategoryBuilder("user_action")

    override fun bundle(): Bundle = super.bundle().apply {
        putString("action", "tap-body-parts")
        putString("location", "Body")
        // The chosen body part is sent as an integer under "selected_body", after the action and
        // "Body" location entries.
        putInt("selected_body", bodyPart)
    }

}
