package workoutplan.presenter

/**
 * What the weekly plan shows: its dates, the workout of the selected day and the empty states.
 */
interface WorkoutPlanDisplay : WorkoutPlanView2, WorkoutPlanListener {

    fun showNoDates()

    fun showNoWorkouts()

    fun showWorkoutFor(date: String)

    fun selectWorkout(id: Int)

    fun hideRefresh()

    fun onDateSaved()

    fun showFitSyncPrompt()
}
