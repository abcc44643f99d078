/*
 * Lists comparison operators as GraphQL enum values, each entry carrying its exact wire string,
 * with UNKNOWN__ as the catch-all.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 *  - LESS_THAN
 *  - LESS_OR_EQUAL
 *  - GREATHER_THAN
 *  - GREATHER_OR_EQUAL
 */
enum class ComparisonOperator(override val rawValue: String) : EnumValue {

    LESS_THAN("LESS_THAN"),

    LESS_OR_EQUAL("LESS_OR_EQUAL"),

    GREATHER_THAN("GREATHER_THAN"),

    GREATHER_OR_EQUAL("GREATHER_OR_EQUAL"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Get enum value from raw value
         */
        fun fromRawValue(rawValue: String): ComparisonOperator {
            // Matching is exact and case-sensitive, so an unmatched string such as "less_than"
            // returns UNKNOWN__.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
