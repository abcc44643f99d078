/*
 * Defines ten onboarding steps as enum constants, whose ordinals follow declaration order.
 */
package pl.lanvovio.dietandtraining.ui.onboarding.screens

enum class OnboardingScreens {
    GENDER,
    BODY_AREA,
    PURPOSE,
    AGE,
    HEIGHT,
    WEIGHT_CURRENT,
    WEIGHT_TARGET,
    FREQUENCY,
    REMINDERS,
    DIET
}
