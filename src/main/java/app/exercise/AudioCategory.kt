/*
 * Enumerates audio content categories with their wire strings, and safeValueOf turns a server
 * string back into a constant, so decoding does not fail on a category the enum lacks.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

enum class AudioCategory(override val rawValue: String) : EnumValue {
  NATURE(rawValue = "nature"),
  MEDITATION(rawValue = "meditation"),
  SLEEP(rawValue = "sleep"),
  SLEEP_STORY(rawValue = "sleep_story"),
  MUSIC(rawValue = "music"),
  PODCAST(rawValue = "podcast"),
  REEL(rawValue = "reel"),
  ARCHIVAL_STREAM(rawValue = "archival_stream"),
  AUDIOBOOK(rawValue = "audiobook"),
  BREATHE(rawValue = "breathe"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * The match is exact and case-sensitive: "sleep_story" gives SLEEP_STORY, while "sleep story"
     * gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AudioCategory {
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
