/*
 * Notification payload sent when a live reminder push is tapped. It carries the live id and the
 * reminder and type keys, mapped through the LiveEventTrackingImpl extensions.
 */
package live.analytics

import androidx.core.os.bundleOf
import app.livenotification.LiveNotificationType
import app.notifications3.NotificationPayload
import livestream.LiveStream

internal class ReminderPushEvent(
    liveId: Int,
    notificationType: LiveNotificationType,
    type: LiveStream.LiveStreamType,
    category: String?,
) : NotificationPayload.UserActionPayload(
    payload = bundleOf(
        "action" to "tap-push-live-reminder",
        "live_id" to liveId,
        "reminder_type" to with(LiveEventTrackingImpl) { notificationType.reminderKey },
        "live_type" to with(LiveEventTrackingImpl) { type.liveTypeKey },
        "live_sub_type" to if (type == LiveStream.LiveStreamType.TRAINING) "general_workout" else category,
    )
)
