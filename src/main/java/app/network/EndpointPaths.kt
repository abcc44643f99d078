/*
 * Holds the fixed relative endpoint paths, each a literal starting with a slash, as a base that an
 * object extends with more paths.
 */
package app.network

/**
 * isSamePath compares only the text between the first and second slash. So "/knowledge/a" and
 * "/knowledge" both give "knowledge" and match.
 */
abstract class EndpointPaths {
    // Compares the first path segment of both strings.
    fun String.isSamePath(second: String) =
        this.substringAfter("/").substringBefore("/") ==
                second.substringAfter("/").substringBefore("/")

    fun dietSettingsPath() = "/diet-settings"

    fun hydrationPath() = "/hydration"

    fun measurementsPath() = "/measurements"

    fun settingsPath() = "/settings"

    fun infoPath() = "/info"

    fun paymentInfoPath() = "/payment-info"

    fun termsOfServicePath() = "/terms-of-service-android"

    fun privacyPolicyPath() = "/privacy-policy"

    fun contactPath() = "/contact"

    fun achievementsPath() = "/achievements"
}
