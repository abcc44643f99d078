package app.exercise

import l5.f_2

/**
 *  - PREGNANCY
 */
enum class PregnancyStatus(override val rawValue: String) : f_2 {

    PREGNANCY("PREGNANCY"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Get enum value from raw value
         */
        fun fromRawValue(rawValue: String): PregnancyStatus {
            // Only "PREGNANCY" maps to a real value; any other string, including lower case, gives
            // UNKNOWN__.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
