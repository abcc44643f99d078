package scheduling

import java.util.concurrent.TimeUnit

/**
 * How often an auto-repeating workout reminder comes back.
 */
enum class RepeatInterval(private val amount: Long, private val unit: TimeUnit = TimeUnit.DAYS) {
    EVERY_MINUTE(1, TimeUnit.MINUTES),
    DAILY(1),
    WEEKLY(7);

    fun intervalInMillis(): Long = unit.toMillis(amount)
}
