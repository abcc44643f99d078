/*
 * Separates training from non-training entries as GraphQL enum values, with UNKNOWN__ catching any
 * unlisted string.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class TrainingType(override val rawValue: String) : EnumValue {

    TRAINING("TRAINING"),

    NON_TRAINING("NON_TRAINING"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Get enum value from raw value
         */
        fun fromRawValue(rawValue: String): TrainingType {
            // An unmatched or differently cased string returns UNKNOWN__ rather than throwing.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
