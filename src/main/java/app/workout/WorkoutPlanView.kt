/*
 * Contract for a screen that shows a training, refreshes its workout state and opens workouts.
 */
package app.workout

import app.training2.Teaser

interface WorkoutPlanView : WorkoutActions {
    fun showTraining(train: Teaser)

    fun refreshWorkoutState()

    fun openWorkout(programId: Int?, workoutId: Int, date: String?)
}
