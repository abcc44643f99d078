package app.display

import java.util.Locale

/**
 * Durations in seconds shown as a player clock, minutes and seconds: 75 gives "01:15".
 */
object DurationFormatter2 {

    @JvmStatic
    fun format(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    @JvmStatic
    fun formatDuration(seconds: Int): String = format(seconds)
}
