/*
 * Maps raw visibility strings to modes, and returns UNKNOWN__ for any string that matches no
 * entry.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 * Режим видимости контента.
 *
 * Значения:
 * - [UNKNOWN__] — значение для неизвестных новых значений
 */
public enum class VisibilityMode(public override val rawValue: String) : EnumValue {
    LIVE("live"),

    /**
     * Only the exact lowercase "if" maps here, and "IF" gives UNKNOWN__.
     */
    IF("if"),

    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        public fun fromRawValue(rawValue: String): VisibilityMode = run {
            for (enumValue in entries) {
                if (enumValue.rawValue == rawValue) return enumValue
            }
            return UNKNOWN__
        }
    }
}
