package app.fasting6

/**
 * fromName matches on the constant name, so renaming a constant changes which strings resolve.
 */
enum class FastingNotificationType {

    END_OF_CYCLE,
    CYCLE_AUTOSTARTED,
    HOUR_TO_COMPLETE_FASTING,
    FASTING_COMPLETED,
    FASTING_STOPPED;

    companion object {

        /**
         * @return [FastingNotificationType] which has name equal with [value], or null
         * if there is no such element.
         */
        fun fromName(value: String) =
            values().find { it.name == value }
    }
}
