/*
 * An OnboardingItem that carries one mutable Goal out of five fixed choices.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

data class Purpose(var goal: Goal) : OnboardingItem() {
    enum class Goal {
        WEIGHT_REDUCTION,
        WEIGHT_MAINTAINING,
        WEIGHT_INCREASE,
        INCREASING_MUSCLE_MASS,
        NOTHING,
    }
}
