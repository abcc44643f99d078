package app.language

import java.time.DayOfWeek
import java.util.Locale

/**
 * The languages (markets) the app is published in. [lang] is the code sent to the backend and used
 * in stored keys; the US market has its own hosts, week start and clock.
 */
enum class AppLanguage(val lang: String, val locale: Locale) {
    EN("en", Locale.UK),
    US("us", Locale.US),
    PL("pl", Locale("pl", "PL")),
    DE("de", Locale.GERMANY),
    CS("cs", Locale("cs", "CZ"));

    val firstDayOfWeek: DayOfWeek
        get() = if (this == US) DayOfWeek.SUNDAY else DayOfWeek.MONDAY

    fun is24HourFormat(): Boolean = this != US

    override fun toString(): String = lang

    companion object {

        fun fromLang(lang: String?): AppLanguage? = values().firstOrNull { it.lang == lang }

        /**
         * The market for a device locale: Polish, German and Czech have their own, US English the
         * US one, anything else English.
         */
        fun fromLocale(locale: Locale): AppLanguage = when (locale.language) {
            "pl" -> PL
            "de" -> DE
            "cs" -> CS
            "en" -> if (locale.country == "US") US else EN
            else -> EN
        }
    }
}
