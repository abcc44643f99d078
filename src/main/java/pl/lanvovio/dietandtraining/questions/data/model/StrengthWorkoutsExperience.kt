/*
 * Lists strength-training experience levels, plus an UNSELECTED constant that the V2 enum lacks.
 */
package pl.lanvovio.dietandtraining.questions.data.model

enum class StrengthWorkoutsExperience{
    NEW,
    SOME_EXPERIENCE,
    BASIC_EXPERIENCE,
    ADVANCED,
    UNSELECTED
}
