/*
 * Holds the single pregnancy status exchanged as a GraphQL enum value, plus UNKNOWN__ for any
 * other string.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 *  - PREGNANCY
 */
enum class PregnancyStatus(override val rawValue: String) : EnumValue {

    PREGNANCY("PREGNANCY"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Get enum value from raw value
         */
        fun fromRawValue(rawValue: String): PregnancyStatus {
            // Any value other than exactly "PREGNANCY" maps to UNKNOWN__.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
