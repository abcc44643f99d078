/*
 * Maps raw media type strings to enum entries, and falls back to UNKNOWN__ when nothing matches.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 * Тип медиа файла.
 */
public enum class MediaType(public override val rawValue: String) : EnumValue {
    AUDIO("audio"),

    IMAGE("image"),

    VIDEO("video"),

    /**
     * The raw value uses an underscore, so "cover_image" matches but "coverImage" gives UNKNOWN__.
     */
    COVER_IMAGE("cover_image"),

    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        public fun fromRawValue(rawValue: String): MediaType = run {
            for (enumValue in entries) {
                if (enumValue.rawValue == rawValue) return enumValue
            }
            return UNKNOWN__
        }
    }
}
