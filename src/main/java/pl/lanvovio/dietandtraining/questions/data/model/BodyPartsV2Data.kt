/*
 * Same Set<BodyPart> as BodyPartsData, but a separate type, so instances never compare equal.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class BodyPartsV2Data(
    val selected: Set<BodyPart>,
) : QuestionData()
