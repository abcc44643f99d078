package pl.lanvovio.dietandtraining.questions.data.model

/**
 * Three values, where UNSELECTED is an explicit no-choice state rather than null.
 */
enum class Gender {
    FEMALE,
    MALE,
    UNSELECTED,
}
