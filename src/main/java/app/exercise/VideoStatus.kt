/*
 * Tracks a video's processing state as lowercase GraphQL enum strings, with UNKNOWN__ for values
 * not listed.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 *  - pending
 *  - not_found_in_vimeo
 *  - streaming
 *  - finished
 */
enum class VideoStatus(override val rawValue: String) : EnumValue {

    PENDING("pending"),

    NOT_FOUND_IN_VIMEO("not_found_in_vimeo"),

    STREAMING("streaming"),

    FINISHED("finished"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Get enum value from raw value
         */
        fun fromRawValue(rawValue: String): VideoStatus {
            // Lookup scans the entries and compares raw strings exactly, so "FINISHED" yields
            // UNKNOWN__.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
