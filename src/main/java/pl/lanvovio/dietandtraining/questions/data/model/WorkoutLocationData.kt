/*
 * Holds the chosen workout locations as a Set together with an integer percentage.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class WorkoutLocationData(
    val workoutLocations: Set<WorkoutLocation>,
    val percentage: Int
): QuestionData()
