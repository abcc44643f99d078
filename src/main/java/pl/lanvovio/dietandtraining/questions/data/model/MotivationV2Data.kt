package pl.lanvovio.dietandtraining.questions.data.model

/**
 * A list of MotivationV2 values that may be empty or repeat entries.
 */
data class MotivationV2Data(val motivations: List<MotivationV2>) : QuestionData()
