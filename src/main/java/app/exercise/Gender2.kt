/*
 * Maps the two gender values to lowercase wire strings, with UNKNOWN__ for anything else.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 *  - male
 *  - female
 */
enum class Gender2(override val rawValue: String) : EnumValue {

    MALE("male"),

    FEMALE("female"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Get enum value from raw value
         */
        fun fromRawValue(rawValue: String): Gender2 {
            // Lookup is by raw value, so "MALE" finds nothing and yields UNKNOWN__.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
