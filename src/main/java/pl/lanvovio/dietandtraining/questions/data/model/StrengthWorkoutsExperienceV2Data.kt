/*
 * Carries a StrengthWorkoutsExperienceV2 answer as QuestionData, so it can never hold UNSELECTED.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class StrengthWorkoutsExperienceV2Data(
    val strengthWorkoutsExperienceV2: StrengthWorkoutsExperienceV2
): QuestionData()
