package pl.lanvovio.dietandtraining.questions.data.model

/**
 * There are only two real levels, and UNSELECTED comes after them.
 */
enum class DietLevel {
    GLP1_CLASSIC,

    GLP1_FRIENDLY,

    /**
     * Użytkownik nie wybrał poziomu dietowania
     */
    UNSELECTED,
}
