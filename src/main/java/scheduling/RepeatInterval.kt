package scheduling

import java.util.concurrent.TimeUnit

/**
 * How often an auto-repeating workout reminder comes back.
 */
enum class RepeatInterval(private val days: Long) {
    DAILY(1),
    WEEKLY(7);

    fun intervalInMillis(): Long = TimeUnit.DAYS.toMillis(days)
}
