/*
 * Maps raw strings to health restrictions, with PREGNANCY as the only concrete entry.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 * Health restrictions.
 */
public enum class HealthRestriction(public override val rawValue: String) : EnumValue {
    /**
     * The raw value is uppercase, so "pregnancy" resolves to UNKNOWN__.
     */
    PREGNANCY("PREGNANCY"),

    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        public fun fromRawValue(rawValue: String): HealthRestriction = run {
            for (enumValue in entries) {
                if (enumValue.rawValue == rawValue) return enumValue
            }
            return UNKNOWN__
        }
    }
}
