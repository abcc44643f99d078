/*
 * Has the same four experience levels as StrengthWorkoutsExperience, without an UNSELECTED
 * constant.
 */
package pl.lanvovio.dietandtraining.questions.data.model

enum class StrengthWorkoutsExperienceV2{
    NEW,
    SOME_EXPERIENCE,
    BASIC_EXPERIENCE,
    ADVANCED
}
