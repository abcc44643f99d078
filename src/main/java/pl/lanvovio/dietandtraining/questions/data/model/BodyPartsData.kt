/*
 * Holds a Set of BodyPart values, so duplicates collapse and it may be empty.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class BodyPartsData(
    val selected: Set<BodyPart>,
) : QuestionData()
