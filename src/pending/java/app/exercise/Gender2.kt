package app.exercise

import l5.f_2

/**
 *  - male
 *  - female
 */
enum class Gender2(override val rawValue: String) : f_2 {

    MALE("male"),

    FEMALE("female"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Get enum value from raw value
         */
        fun fromRawValue(rawValue: String): Gender2 {
            // Matching is exact and case-sensitive, so "Male" yields UNKNOWN__ rather than
            // throwing.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
