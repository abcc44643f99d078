/*
 * View callbacks that show an exercise's details or name and mark its start and end.
 */
package player

import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity

interface ExerciseDetailCallbacks {
    fun showDetails(exercise: ExerciseDetailsEntity)
    fun showName(exercise: String)
    fun onStart()
    fun onEnd()
}
