/*
 * Maps raw strings to overlay styles using the same raw values as BackgroundStyle, with UNKNOWN__
 * for unmatched input.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

public enum class OverlayStyle(public override val rawValue: String) : EnumValue {
    COLOR("color"),

    TEXT("text"),

    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        public fun fromRawValue(rawValue: String): OverlayStyle = run {
            // Scans in declaration order, and the first exact match is returned.
            for (enumValue in entries) {
                if (enumValue.rawValue == rawValue) return enumValue
            }
            return UNKNOWN__
        }
    }
}
