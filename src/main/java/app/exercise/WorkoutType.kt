/*
 * Maps raw workout type strings to STANDARD or YOGA, and falls back to UNKNOWN__.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

public enum class WorkoutType(public override val rawValue: String) : EnumValue {
    STANDARD("standard"),

    /**
     * It shares the raw value "yoga" with SessionPhase.YOGA, but the two are separate types.
     */
    YOGA("yoga"),

    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        public fun fromRawValue(rawValue: String): WorkoutType = run {
            for (enumValue in entries) {
                if (enumValue.rawValue == rawValue) return enumValue
            }
            return UNKNOWN__
        }
    }
}
