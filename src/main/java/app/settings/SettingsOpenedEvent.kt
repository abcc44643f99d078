/*
 * Analytics screen event recorded each time the settings screen resumes.
 */
package app.settings

import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

object SettingsOpenedEvent: AnalyticsEvent  {
    override fun getCategory(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.Screen("Settings")

}
