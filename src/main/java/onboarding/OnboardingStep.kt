/*
 * Onboarding steps, each with a flag; only TRAININGS and DIET set it false.
 */
package onboarding

enum class OnboardingStep(val onlyForToday: Boolean) {
    WELCOME(true),
    MOTIVATION(true),
    TRAININGS(false),
    DIET(false),
    HYDRATION(true),
    MINDFULNESS(true),
    INTERMITTENT_FASTING(true)
}
