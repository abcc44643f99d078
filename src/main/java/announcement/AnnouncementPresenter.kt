/*
 * Sends analytics for announcements. On display, the events depend on the action's type; on
 * dismissal, only resource announcements send an event.
 */
package announcement

import javax.inject.Inject
import app.language.LanguageManager
import live.analytics.LiveUpgradeJoinItem
import live.analytics.LiveUpgradePlanItem
import tracking.TrackingEvent.LanguagePlanScreen
import tracking.TrackingEvent.PlanScreen
import tracking.TrackingEvent.TrainingSettingsScreen

class AnnouncementPresenter @Inject constructor(

        private val languageManager: LanguageManager
) : AnnouncementBasePresenter() {

    override fun onActionDisplayed(action: ContentAnnouncement) {

        // A ProgramDetailsAnnouncement sends two events, the second one adding the current
        // language. Types not listed here, such as NewFeatureDashboardAnnouncement, send nothing.
        when (action) {
            is ProgramDetailsAnnouncement -> {
                trackEventDefault(PlanScreen(action.programId))

                val language = languageManager.currentLanguage

                trackEventDefault(LanguagePlanScreen(language, action.programId))
            }
            is ProgramAnnouncement -> trackEventDefault(TrainingSettingsScreen(action.programId))
            is ResourceAnnouncement -> trackEventDefault(LiveUpgradePlanItem())
        }
    }

    override fun onActionDismissed(action: ContentAnnouncement) {
        // Only resource announcements send the join event when dismissed.
        if (action is ResourceAnnouncement) {
            trackEventDefault(LiveUpgradeJoinItem())
        }
    }
}
