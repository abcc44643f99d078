/*
 * Turns a number of seconds into a localized string with hours and minutes, or minutes only,
 * dropping any leftover seconds.
 */
package app.display

import android.content.Context
import app.diet.graphql.StringIds

object DurationFormatter {

    fun formatDuration(context: Context, durationInSeconds: Int): String {
        val hours = durationInSeconds / 3600
        // For example, 3725 seconds gives 1 hour and 2 minutes, and 59 seconds gives 0 minutes.
        val minutes = (durationInSeconds % 3600) / 60

        return if (hours > 0) {
            context.getString(StringIds.DURATION_HOURS_MINUTES, hours, minutes)
        } else {
            context.getString(StringIds.DURATION_MINUTES_ONLY, minutes)
        }
    }
}
