/*
 * Wraps an ActivityLevelV2, which has no unselected value, as QuestionData.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class ActivityLevelV2Data(
    val activityLevel: ActivityLevelV2,
) : QuestionData()
