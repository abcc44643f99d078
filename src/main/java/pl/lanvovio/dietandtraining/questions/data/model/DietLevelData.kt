/*
 * Wraps one DietLevel, which may be UNSELECTED, as QuestionData.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class DietLevelData(
    val dietLevel: DietLevel,
) : QuestionData()
