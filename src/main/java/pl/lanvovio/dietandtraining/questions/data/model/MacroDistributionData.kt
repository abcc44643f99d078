package pl.lanvovio.dietandtraining.questions.data.model

/**
 * Wraps one MacroDistribution value, possibly UNSELECTED, as a QuestionData subtype.
 */
data class MacroDistributionData(val macroDistribution: MacroDistribution) : QuestionData()
