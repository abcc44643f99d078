/*
 * Carries a StrengthWorkoutsExperience answer, which may be UNSELECTED, as QuestionData.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class StrengthWorkoutsExperienceData(
    val strengthWorkoutsExperience: StrengthWorkoutsExperience
): QuestionData()
