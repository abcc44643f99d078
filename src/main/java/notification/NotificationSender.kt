/*
 * Passes each call unchanged to NotificationHelper.show. Because the class is injectable, callers
 * can receive a sender instead of calling the helper statically.
 */
package notification

import android.app.PendingIntent
import android.content.Context
import app.notifications3.NotificationHelper
import javax.inject.Inject

/**
 * Posts a notification on one of the app's channels.
 */
class NotificationSender @Inject constructor() {

    fun send(
        context: Context,
        title: String,
        message: String,
        channel: String,
        notificationId: Int,
        pendingIntent: PendingIntent,
    ) = NotificationHelper.show(context, title, message, channel, notificationId, pendingIntent)
}
