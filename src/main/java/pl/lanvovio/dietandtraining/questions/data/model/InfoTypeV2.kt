package pl.lanvovio.dietandtraining.questions.data.model

/**
 * Drops the WELCOME and SPECIALISTS values that InfoType has, keeping three.
 */
enum class InfoTypeV2 {
    DIET,
    WORKOUTS,
    BALANCE,
}
