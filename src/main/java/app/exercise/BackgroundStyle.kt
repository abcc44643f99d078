/*
 * Maps raw strings to background styles, and fromRawValue returns UNKNOWN__ for anything it cannot
 * match.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

public enum class BackgroundStyle(public override val rawValue: String) : EnumValue {
    COLOR("color"),

    TEXT("text"),

    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        public fun fromRawValue(rawValue: String): BackgroundStyle = run {
            for (enumValue in entries) {
                // The match is exact and case-sensitive, so "Color" gives UNKNOWN__.
                if (enumValue.rawValue == rawValue) return enumValue
            }
            return UNKNOWN__
        }
    }
}
