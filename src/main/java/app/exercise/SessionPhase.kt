/*
 * Maps raw phase strings to session phases, and falls back to UNKNOWN__ for unmatched input.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 * Фаза занятия.
 */
public enum class SessionPhase(public override val rawValue: String) : EnumValue {
    /**
     * Raw values are camelCase, so "warmUp" matches WARMUP while "warmup" or "WARMUP" gives
     * UNKNOWN__.
     */
    WARMUP("warmUp"),

    MAINTRAINING("mainTraining"),

    STRETCHING("stretching"),

    BREAK("break"),

    YOGA("yoga"),

    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        public fun fromRawValue(rawValue: String): SessionPhase = run {
            for (enumValue in entries) {
                if (enumValue.rawValue == rawValue) return enumValue
            }
            return UNKNOWN__
        }
    }
}
