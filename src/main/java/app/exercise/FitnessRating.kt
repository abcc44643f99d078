/*
 * Maps fitness ratings to lowercase wire strings, so constant names and raw values differ in case.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 *  - poor
 *  - fine
 *  - excellent
 */
enum class FitnessRating(override val rawValue: String) : EnumValue {

    POOR("poor"),

    FINE("fine"),

    EXCELLENT("excellent"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Get enum value from raw value
         */
        fun fromRawValue(rawValue: String): FitnessRating {
            // Lookup compares raw values, so "POOR" returns UNKNOWN__ while "poor" returns POOR.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
