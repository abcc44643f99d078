/*
 * Wraps a PlatformLocale so that locales compare, hash and print by their language tag alone.
 */
package locale.wrap

class AppLocale(
    val platformLocale: PlatformLocale
) {
    constructor(languageTag: String) : this(localeDelegate().fromLanguageTag(languageTag))

    val languageTag: String
        get() = platformLocale.languageTag()

    override fun toString(): String {
        return languageTag
    }

    /**
     * Different platform objects with the same tag are equal, which matches hashCode hashing that
     * same tag.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is AppLocale) return false
        if (this === other) return true
        if (languageTag == other.languageTag) return true
        return false
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    companion object
}
