/*
 * Holds conditions as a List, so order is kept and duplicates are allowed.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class ConditionsData(
    val conditions: List<Condition>,
) : QuestionData()
