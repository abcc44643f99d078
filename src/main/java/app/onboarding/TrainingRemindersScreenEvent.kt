/*
 * Base for the Training-reminders screen's analytics event, tagged with that location and sending
 * the default bundle unchanged.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class TrainingRemindersScreenEvent : AnalyticsEvent {

    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.LocationParams("Training-reminders")

    override fun bundle(): Bundle = super.bundle()

}
