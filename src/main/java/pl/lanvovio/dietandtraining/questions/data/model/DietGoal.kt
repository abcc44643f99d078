/*
 * Three diet goals plus UNSELECTED, used when no goal has been chosen.
 */
package pl.lanvovio.dietandtraining.questions.data.model

enum class DietGoal {
    WEIGHT_LOSS,
    MAINTAIN_WEIGHT,
    BUILD_MUSCLE_MASS,
    UNSELECTED,
}
