/*
 * Enumerates the outcomes of checking a target weight against limits and against the current
 * value.
 */
package app.onboarding.weight

enum class TargetValidationResult {
    VALID,
    TOO_LOW,
    TOO_HIGH,

    TARGET_HIGHER_THAN_CURRENT,
    TARGET_LOWER_THAN_CURRENT,

    TARGET_HIGHER_THAN_MAX,
    TARGET_LOWER_THAN_MIN,

    INVALID
}
