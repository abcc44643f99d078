/*
 * Declares the callbacks a workout screen offers to whatever drives it: showing or hiding loading,
 * empty, error and progress states, status text, messages and details, plus list refresh, editing
 * and navigation to a workout. Implementers also take on ProgressDialogHost, and no call order is
 * fixed here.
 */
package app.workout

import app.systembars.ProgressDialogHost
import app.training2.TrainingDayInfo

interface WorkoutActions : ProgressDialogHost {
    fun showDate(id: Int?, date: String?)
    fun hideProgress4()
    fun showEmpty2()
    fun onRetry()
    fun setStatus(statusDrawable: Int, text: String?)
    fun showMessage2(msg: String)
    fun hideEmpty()
    fun showLoading()
    fun hideLoading()
    fun showDetails(day: TrainingDayInfo)
    fun refreshList()
    fun clearSelection()
    fun openEditor()
    fun showError()
    fun setProgress(progress: Float)
    fun onDismiss()
    fun showLoadingError()
    fun showWorkoutInProgress()
    fun showDetails2()
    fun navigateToWorkout(id: Int, date: String?)
}
