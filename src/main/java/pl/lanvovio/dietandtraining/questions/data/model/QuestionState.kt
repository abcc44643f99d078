/*
 * Pairs a Question with a flag telling whether navigation should happen.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class QuestionState(
    val question: Question,
    val shouldNavigate: Boolean
)
