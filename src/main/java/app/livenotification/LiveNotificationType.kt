package app.livenotification

enum class LiveNotificationType {
    HOUR_TO_LIVE_START, LIVE_STARTED;

    companion object {


        /**
         * Get enum value from string representation
         *
         * @param value string representation
         * @return enum value from string representation
         */
        fun fromName(value: String): LiveNotificationType? {
            // Exact, case-sensitive match on the constant name; unknown strings give null rather
            // than throwing like valueOf.
            for (entry in LiveNotificationType.values()) {
                if (entry.name == value) {
                    return entry
                }
            }
            return null
        }

    }
}
