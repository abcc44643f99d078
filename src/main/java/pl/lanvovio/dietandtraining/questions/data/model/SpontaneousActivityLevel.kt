package pl.lanvovio.dietandtraining.questions.data.model

/**
 * Represents level of spontaneous, workouts actions.
 * e.g. routine of daily live, job, mobility etc.
 */
enum class SpontaneousActivityLevel {
    LOW,
    LIGHTLY, MODERATELY,
    /**
     * Declaration order sets ordinals: LOW is 0, UNSELECTED is 4.
     */
    VERY_ACTIVE, UNSELECTED
}
