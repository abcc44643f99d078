/*
 * View contract for exercise playback: show an exercise, start, pause, stop, reset and reflect
 * playing state.
 */
package player

import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity

typealias NextExerciseViewHandler = ExerciseControls

interface ExerciseControls {
    // program cwiczen
    fun showExercise(exercise: ExerciseDetailsEntity)
    fun start()
    fun pause()

    fun stop()
    fun reset()
    fun setPlaying(playing: Boolean)

}
