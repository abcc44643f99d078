/*
 * Wraps a SpontaneousActivityLevel answer in a QuestionData payload.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class SpontaneousActivityLevelData(
    val spontaneousActivityLevel: SpontaneousActivityLevel
): QuestionData()
