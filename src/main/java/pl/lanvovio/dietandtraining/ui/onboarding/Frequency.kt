/*
 * Holds a nullable exercise frequency chosen from five values, one of them NOTHING.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

data class Frequency(var choose: ExerciseFrequency?) : OnboardingItem() {
    enum class ExerciseFrequency {
        NONE,
        OCCASIONALLY,
        OFTEN_STRENGTH,
        OFTEN_AEROBIC,
        NOTHING
    }
}
