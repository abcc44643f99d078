/*
 * Maps each live notification type to its title and description string resources. Each when has no
 * else branch, so it compiles only while these two types cover every value.
 */
package app.lorvirex

import app.livenotification.LiveNotificationType
import app.diet.graphql.StringIds

internal fun LiveNotificationType.getDescriptionRes(): Int {
    return when (this) {
        LiveNotificationType.HOUR_TO_LIVE_START -> StringIds.live_notification_hour_to_start_description
        LiveNotificationType.LIVE_STARTED -> StringIds.live_notification_started_description
    }
}

internal fun LiveNotificationType.getTitleRes(): Int {
    return when (this) {
        LiveNotificationType.HOUR_TO_LIVE_START -> StringIds.live_notification_hour_to_start_title
        LiveNotificationType.LIVE_STARTED -> StringIds.live_notification_started_title
    }
}
