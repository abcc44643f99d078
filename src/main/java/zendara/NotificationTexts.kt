/*
 * Maps each fasting notification type to the string resource ids for its title and description on
 * the settings screen. END_OF_CYCLE and FASTING_STOPPED map to null, so they have no text of their
 * own.
 */
package zendara

import app.diet.graphql.StringIds
import app.fasting6.FastingNotificationType

/**
 * Texts for fasting notifications settings screen.
 */
fun FastingNotificationType.settingsTitle(): Int? {
    // The when is an exhaustive expression over the five types, so a new enum constant won't
    // compile until it is mapped here.
    return when (this) {
        FastingNotificationType.CYCLE_AUTOSTARTED -> StringIds.cycleAutostartedTitle
        FastingNotificationType.HOUR_TO_COMPLETE_FASTING -> StringIds.hourToCompleteFastingTitle
        FastingNotificationType.FASTING_COMPLETED -> StringIds.fastingCompletedTitle
        FastingNotificationType.END_OF_CYCLE -> return null
        FastingNotificationType.FASTING_STOPPED -> return null
    }
}

/**
 * Returns null for the same two types as settingsTitle, so a row with no title also has no
 * description.
 */
fun FastingNotificationType.settingsDescription(): Int? {
    return when (this) {
        FastingNotificationType.CYCLE_AUTOSTARTED -> StringIds.cycleAutostartedDescription
        FastingNotificationType.HOUR_TO_COMPLETE_FASTING -> StringIds.hourToCompleteFastingDescription
        FastingNotificationType.FASTING_COMPLETED -> StringIds.fastingCompletedDescription
        FastingNotificationType.END_OF_CYCLE -> return null
        FastingNotificationType.FASTING_STOPPED -> return null
    }
}
