package workoutplan.presenter

import app.training4.Program

/**
 * What the weekly plan opens or keeps when the user acts on it.
 */
interface WorkoutPlanActions {

    fun openWorkout(program: Program)

    fun saveCurrentDate()
}
