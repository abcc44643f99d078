/*
 * Server weekday enum with a fallback entry for values the client does not know.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 *  - MONDAY ... SUNDAY, the same names as java.time.DayOfWeek
 */
enum class Weekday(override val rawValue: String) : EnumValue {

    MONDAY("MONDAY"),

    TUESDAY("TUESDAY"),

    WEDNESDAY("WEDNESDAY"),

    THURSDAY("THURSDAY"),

    FRIDAY("FRIDAY"),

    SATURDAY("SATURDAY"),

    SUNDAY("SUNDAY"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): Weekday {
            // Case-sensitive exact match, so "monday" yields UNKNOWN__ instead of throwing.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
