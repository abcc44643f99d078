package texts

import app.diet.graphql.StringIds
import app.livenotification.LiveNotificationType

/**
 * String resources of the live class notifications, one title and one message per type.
 */
object NotificationTexts {

    fun titleRes(type: LiveNotificationType): Int = when (type) {
        LiveNotificationType.HOUR_TO_LIVE_START -> StringIds.live_notification_hour_to_start_title
        LiveNotificationType.LIVE_STARTED -> StringIds.live_notification_started_title
    }

    fun messageRes(type: LiveNotificationType): Int = when (type) {
        LiveNotificationType.HOUR_TO_LIVE_START -> StringIds.live_notification_hour_to_start_description
        LiveNotificationType.LIVE_STARTED -> StringIds.live_notification_started_description
    }
}
