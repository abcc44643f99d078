/*
 * Builds the analytics event sent when a settings item that opens a native screen is tapped; its
 * bundle carries one "action" entry naming that screen.
 */
package app.settings

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent
import app.screen.model.Screen2

class NativeScreenEvent(private val nativeScreen: Screen2): AnalyticsEvent {

    override fun getCategory(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.Event()

    /**
     * The when has no else branch, so each Screen2 entry needs its own action string here or the
     * code stops compiling.
     */
    private fun actionName(screen: Screen2): String {
        return when (screen) {
            Screen2.INTERMITTENT_FASTING_REMINDERS -> "tap-intermittent_fasting_settings"
            Screen2.TRAINING_REMINDERS -> "tap-workout_reminders"
            Screen2.ACCESS -> "tap-access"
            Screen2.PRICING -> "tap-pricing"
            Screen2.MESSAGES -> "tap-messages"
            Screen2.LIVE_REMINDERS -> "tap-live_notifications"
            Screen2.USER_PROFILE -> "tap-user_profile"
        }
    }

    override fun createBundle(): Bundle {
        return Bundle().also {
            it.putString("action", actionName(nativeScreen))
        }
    }

}
