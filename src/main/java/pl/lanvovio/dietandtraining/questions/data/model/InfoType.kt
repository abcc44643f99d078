package pl.lanvovio.dietandtraining.questions.data.model

/**
 * Five info values; InfoTypeV2 keeps only DIET, WORKOUTS and BALANCE.
 */
enum class InfoType {
    WELCOME,
    SPECIALISTS,
    DIET,
    WORKOUTS,
    BALANCE,
}
