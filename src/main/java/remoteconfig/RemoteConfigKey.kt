/*
 * Maps remote config key strings to enum constants and turns their string values into booleans;
 * lookups and parsing both return null for anything unrecognised.
 */
package remoteconfig

internal enum class RemoteConfigKey(val remoteKey: String) {

    CONFIG("fastingHours"),
    AUTOSTART("autoStartEnabled"),

    // Notification keys
    NOTIFICATION_HOUR_TO_COMPLETE_FASTING("notification:oneHourBeforeFastingEnds"),
    NOTIFICATION_FASTING_COMPLETED("notification:fastingTimeReached"),
    NOTIFICATION_CYCLE_AUTOSTARTED("notification:fastingStart");

    companion object {

        fun fromRemoteKey(key: String): RemoteConfigKey? {
            // A linear scan of all constants; an unknown key such as "foo" gives null.
            return values().firstOrNull { it.remoteKey == key }
        }

        /**
         * Only the exact strings "0" and "1" are accepted, so "true" or " 1" give null.
         */
        fun toBooleanOrNull(value: String): Boolean? {
            return when (value) {
                "0" -> false
                "1" -> true
                else -> null
            }
        }
    }
}
