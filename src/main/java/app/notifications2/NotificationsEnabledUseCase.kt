/*
 * Reports whether the user currently allows this app's notifications, as NotificationManagerCompat
 * answers, with no arguments needed.
 */
package app.notifications2

import javax.inject.Inject
import androidx.core.app.NotificationManagerCompat
import app.domain.NoParamUseCase

class NotificationsEnabledUseCase @Inject constructor(
        private val notificationManager: NotificationManagerCompat
) : NoParamUseCase<Boolean>() {

    override fun run(params: Unit): Boolean = notificationManager.areNotificationsEnabled()
}
