/*
 * Holds an age as a plain Int; nothing here limits its range.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class AgeData(
    val age: Int,
) : QuestionData()
