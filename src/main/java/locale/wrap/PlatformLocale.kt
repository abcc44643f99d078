package locale.wrap

import java.util.Locale

/**
 * A locale of the platform the app runs on, known by its BCP 47 language tag.
 */
interface PlatformLocale {
    fun languageTag(): String
}

/**
 * Builds platform locales from language tags.
 */
interface PlatformLocaleDelegate {
    fun fromLanguageTag(languageTag: String): PlatformLocale
}

private object JavaPlatformLocaleDelegate : PlatformLocaleDelegate {
    override fun fromLanguageTag(languageTag: String): PlatformLocale =
        JavaPlatformLocale(Locale.forLanguageTag(languageTag))
}

fun localeDelegate(): PlatformLocaleDelegate = JavaPlatformLocaleDelegate
