/*
 * Defines the callbacks AddMeasurementPresenter uses to drive the add-weight dialog and return a
 * saved weight.
 */
package app.measurement.ui

import android.app.Activity

interface AddMeasurementView {
    fun showDate(text: String)
    fun showUnit(text: String)
    fun enableSave()
    fun disableSave()
    fun getHostActivity(): Activity
    fun hideInputError()
    fun showInputRange(min: Double, max: Double, unit: String)
    fun returnWeight(weight: Double)
    fun dismissView()
}
