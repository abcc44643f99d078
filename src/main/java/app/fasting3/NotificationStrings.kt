/*
 * Maps each fasting notification type to the string resource ids for its title and body, so a
 * caller can build a notification from one type value. Neither when has an else branch, so any new
 * constant added to the type must get both strings here before this compiles.
 */
package app.fasting3

import androidx.annotation.StringRes
import app.diet.graphql.StringIds
import app.fasting6.FastingNotificationType

@StringRes
fun FastingNotificationType.notificationBody(): Int = when(this) {
    FastingNotificationType.END_OF_CYCLE -> StringIds.notification_end_of_cycle_body
    FastingNotificationType.CYCLE_AUTOSTARTED -> StringIds.notification_cycle_autostarted_body
    FastingNotificationType.HOUR_TO_COMPLETE_FASTING -> StringIds.notification_hour_to_complete_fasting_body
    FastingNotificationType.FASTING_COMPLETED -> StringIds.notification_fasting_completed_body
    FastingNotificationType.FASTING_STOPPED -> StringIds.notification_fasting_stopped_body
}

@StringRes
fun FastingNotificationType.notificationTitle(): Int = when(this) {
    FastingNotificationType.END_OF_CYCLE -> StringIds.notification_end_of_cycle_title
    FastingNotificationType.CYCLE_AUTOSTARTED -> StringIds.notification_cycle_autostarted_title
    FastingNotificationType.HOUR_TO_COMPLETE_FASTING -> StringIds.notification_hour_to_complete_fasting_title
    FastingNotificationType.FASTING_COMPLETED -> StringIds.notification_fasting_completed_title
    FastingNotificationType.FASTING_STOPPED -> StringIds.notification_fasting_stopped_title
}
