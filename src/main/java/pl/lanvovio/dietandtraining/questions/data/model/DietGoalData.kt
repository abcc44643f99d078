/*
 * Wraps a single DietGoal, which may be UNSELECTED, as QuestionData.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class DietGoalData(
    val dietGoal: DietGoal,
) : QuestionData()
