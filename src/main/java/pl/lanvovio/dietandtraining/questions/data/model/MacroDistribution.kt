package pl.lanvovio.dietandtraining.questions.data.model

/**
 * Five values, where UNSELECTED is an explicit no-choice state rather than null.
 */
enum class MacroDistribution {
    STANDARD,
    HIGH_PROTEIN,
    LOW_CARB,
    KETO,
    UNSELECTED
}
