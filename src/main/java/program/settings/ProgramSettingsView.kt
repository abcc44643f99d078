/*
 * Defines the contract between the settings presenter and its fragment. The show, hide, enable and
 * error methods drive the screen, while isIntensityChecked, getIntensityIndex, selectedDays and
 * the inherited switch getter read the user's input back. The switch controls come from
 * IntensityControls.
 */
package program.settings

import app.mvp.MvpView
import app.training4.Program

interface ProgramSettingsView : MvpView, IntensityControls {
    fun notifyCancel()
    fun showActiveProgramWarning(program: Program, startDate: String)
    fun showSnackbarError()
    fun showStartButtonOnly()
    fun hideProgressBar()
    fun enableButtons()
    fun disableButtons()
    fun setIntensityChecked(checked: Boolean)
    fun onContinue()
    fun showDatePicker()
    val isIntensityChecked: Boolean
    fun hideIntensity()
    fun openPricing()
    fun showDaysError()
    fun showDateError()
    fun showStartDateError(message: String)
    fun showRemindersPopup()
    fun setStartDate(date: String)
    fun showProgressBar()
    fun selectIntensity(selectedIndex: Int)
    fun getIntensityIndex(): Int
    /**
     * One 0 or 1 flag per day row, in row order.
     */
    val selectedDays: List<Int>
    fun showIntensityHint()
    fun showBuyButtonOnly()
}
