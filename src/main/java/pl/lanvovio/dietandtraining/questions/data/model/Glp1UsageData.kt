package pl.lanvovio.dietandtraining.questions.data.model

/**
 * Wraps a single Glp1Usage value as a QuestionData subtype.
 */
data class Glp1UsageData(val glp1Usage: Glp1Usage) : QuestionData()
