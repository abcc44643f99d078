package pl.lanvovio.dietandtraining.questions.data.model

/**
 * Wraps one Gender value, possibly UNSELECTED, as a QuestionData subtype.
 */
data class GenderData(val gender: Gender) : QuestionData()
