/*
 * Wraps one ActivityLevel answer, which may be UNSELECTED, as QuestionData.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class ActivityLevelData(
    val activityLevel: ActivityLevel,
) : QuestionData()
