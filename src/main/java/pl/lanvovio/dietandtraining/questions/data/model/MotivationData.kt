package pl.lanvovio.dietandtraining.questions.data.model

/**
 * A list holds several motivations, and nothing here stops it being empty or repeating entries.
 */
data class MotivationData(val motivations: List<Motivation>) : QuestionData()
