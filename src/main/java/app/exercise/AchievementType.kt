/*
 * Maps each achievement kind to the exact string used as its GraphQL enum value, and looks entries
 * up by that string.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class AchievementType(override val rawValue: String) : EnumValue {

    WORKOUTS_DONE("WORKOUTS_DONE"),

    HYDRATION_GOALS_ACHIEVED("HYDRATION_GOALS_ACHIEVED"),

    IF_DONE("IF_DONE"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Get enum value from raw value
         */
        fun fromRawValue(rawValue: String): AchievementType {
            // Any string that matches no entry yields UNKNOWN__ instead of throwing.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
