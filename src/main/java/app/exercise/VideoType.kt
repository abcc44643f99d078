/*
 * Maps the two video kinds, on_demand and past_live, to their lowercase wire strings.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 *  - on_demand
 *  - past_live
 */
enum class VideoType(override val rawValue: String) : EnumValue {

    ON_DEMAND("on_demand"),

    PAST_LIVE("past_live"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Get enum value from raw value
         */
        fun fromRawValue(rawValue: String): VideoType {
            // Any other string, including "ON_DEMAND", gives UNKNOWN__.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
