package app.exercise

import l5.f_2

/**
 *  - poor
 *  - fine
 *  - excellent
 */
enum class FitnessRating(override val rawValue: String) : f_2 {

    POOR("poor"),

    FINE("fine"),

    EXCELLENT("excellent"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Get enum value from raw value
         */
        fun fromRawValue(rawValue: String): FitnessRating {
            // Ratings are lower case, so "Poor" or "POOR" finds no match and falls back to
            // UNKNOWN__.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
