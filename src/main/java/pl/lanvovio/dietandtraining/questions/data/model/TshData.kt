/*
 * Wraps the TSH answer as a Double in a QuestionData payload.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class TshData(
    val tsh: Double
): QuestionData()
