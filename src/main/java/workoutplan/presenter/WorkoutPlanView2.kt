/*
 * Declares the workout plan view contract: progress dialog hosting, navigator callbacks, date
 * display, program and announcement opening.
 */
package workoutplan.presenter

import app.mvp.MvpView
import app.systembars.ProgressDialogHost
import app.training4.Program

interface WorkoutPlanView2 : MvpView, ProgressDialogHost, WorkoutPlanNavigator {

    fun clearWorkoutDialog()

    fun showProgram(program: Program)

    fun openTrainingDate(dateString: String)

    fun openAnnouncement(optId: Int)

    fun showDate(date: String)

    fun openTrainingsTab()
}
