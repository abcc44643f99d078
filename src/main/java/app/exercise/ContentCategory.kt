/*
 * Maps raw strings to content categories by searching the entries in order, and returns UNKNOWN__
 * when no entry's raw value matches.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 * Категория контента.
 */
public enum class ContentCategory(public override val rawValue: String) : EnumValue {
    NATURE("nature"),

    MEDITATION("meditation"),

    SLEEP("sleep"),

    SLEEP_STORY("sleep_story"),

    MUSIC("music"),

    BREATHE("breathe"),

    PODCAST("podcast"),

    REEL("reel"),

    ARCHIVAL_STREAM("archival_stream"),

    AUDIOBOOK("audiobook"),

    /**
     * Returned for unmatched input, and its own raw value "UNKNOWN__" also maps back to it.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        public fun fromRawValue(rawValue: String): ContentCategory = run {
            for (enumValue in entries) {
                if (enumValue.rawValue == rawValue) return enumValue
            }
            return UNKNOWN__
        }
    }
}
