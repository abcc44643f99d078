/*
 * Turns a second count into an h:mm:ss or m:ss string.
 */
package app.display

import java.util.Locale

/**
 * Clock-style durations for timers and exercise cards: 75 seconds give "1:15", 3725 give "1:02:05".
 */
object DurationFormatter2 {

    @JvmStatic
    fun format(durationInSeconds: Int): String {
        // Negative input is clamped, so -5 gives "0:00".
        val seconds = durationInSeconds.coerceAtLeast(0)
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        return if (hours > 0) {
            // Locale.US keeps Latin digits on any device; minutes are zero-padded only when hours
            // lead.
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60)
        } else {
            String.format(Locale.US, "%d:%02d", minutes, seconds % 60)
        }
    }

    @JvmStatic
    fun formatDuration(durationInSeconds: Int): String = format(durationInSeconds)
}
