/*
 * View callbacks for an exercise list: message and title text, list refresh, progress and empty
 * states, and opening a group or exercise.
 */
package player

import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseGroupEntity

interface ExerciseListCallbacks {
    fun showMessage(resId: String)
    fun showTitle(format: String)

    fun onListChanged()

    fun showProgress()
    fun hideProgress()
    fun showEmpty()

    fun openGroup(group: ExerciseGroupEntity)
    fun openExercise(exercise: ExerciseDetailsEntity)
}
