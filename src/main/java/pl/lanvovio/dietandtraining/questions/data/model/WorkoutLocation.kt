/*
 * Names four workout places, which WorkoutLocationData keeps in a Set.
 */
package pl.lanvovio.dietandtraining.questions.data.model

enum class WorkoutLocation{
    HOME,
    GYM,
    HOMEGYM,
    BOX
}
