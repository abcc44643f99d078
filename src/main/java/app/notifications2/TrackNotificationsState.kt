/*
 * Sends an analytics event when the app's notification state changes between runs, or on the first
 * run when no state is stored, and saves the new state for the next comparison.
 */
package app.notifications2

import androidx.core.app.NotificationManagerCompat
import app.analytics2.AnalyticManager
import app.domain.NoParamUseCase
import app.belritra.PreferencesStore
import app.notifications3.NotificationPayload.NotificationsEnabledPayload

class TrackNotificationsState(
        private val notificationManager: NotificationManagerCompat,
        private val preferences: PreferencesStore,
        private val analyticManager: AnalyticManager
) : NoParamUseCase<Unit>() {
    override fun run(params: Unit) {
        val isEnabledNow = notificationManager.areNotificationsEnabled()
        val wasEnabled = preferences.getBoolean("pref_last_notifications_state", false)

        // Example: stored false and now enabled sends an event with true; a later run that is
        // still enabled sends nothing.
        if (!preferences.contains("pref_last_notifications_state") || isEnabledNow != wasEnabled) {
            preferences.putBoolean("pref_last_notifications_state", isEnabledNow)
            NotificationsEnabledPayload(isEnabledNow)
                    .run {
                        analyticManager.track(null, payload = this, bundle = this.toBundle())
                    }
        }
    }
}
