package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 * rawValue, not the constant name, is what is sent and received.
 */
enum class ClientPlatform(override val rawValue: String) : EnumValue {
  WEB(rawValue = "web"),
  MOBILE(rawValue = "mobile"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
