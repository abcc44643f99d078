/*
 * Maps raw strings to training categories, and returns UNKNOWN__ when none matches.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

public enum class TrainingCategory(public override val rawValue: String) : EnumValue {
    TRAINING_TYPE("training_type"),

    TRAINING_MUSCLES("training_muscles"),

    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        public fun fromRawValue(rawValue: String): TrainingCategory = run {
            for (enumValue in entries) {
                if (enumValue.rawValue == rawValue) return enumValue
            }
            // Reached only when the loop finds no exact match, and that includes the empty string.
            return UNKNOWN__
        }
    }
}
