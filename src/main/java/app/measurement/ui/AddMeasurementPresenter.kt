/*
 * Keeps the state of the add-weight dialog, namely the unit passed to attach and the last parsed
 * weight, and drives the attached view. attach must be called first because unit is lateinit, and
 * after detach all view updates become no-ops. Text changes update weight and the save button.
 * save checks the value with MeasurementRangeValidator and either returns the weight or shows the
 * allowed range and logs an error event.
 */
package app.measurement.ui

import javax.inject.Inject
import android.os.Bundle
import android.text.InputFilter
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent
import app.decimal.DecimalInputFilter
import app.diet.graphql.DatePatterns
import app.diet.graphql.datePattern
import app.extensions.toLocalizedDouble
import app.ui2.ProfileWeightErrorMessage
import app.ui2.ProfileWeightMessage
import profile2.WeightUnit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import usecases.MeasurementRangeValidator

class AddMeasurementPresenter @Inject constructor(
    private val validateAddWeightInput: MeasurementRangeValidator,
    private val analyticManager: AnalyticManager
) {
    private var view: AddMeasurementView? = null
    private lateinit var unit: WeightUnit
    /**
     * Stays 0.0 until the first edit; text that toLocalizedDouble cannot turn into a number also
     * resets it to 0.0.
     */
    private var weight: Double = 0.0

    fun attach(view: AddMeasurementView, unit: WeightUnit) {
        this.view = view
        this.unit = unit
    }

    fun detach() {
        view = null
    }

    private fun trackEvent(event: AnalyticsEvent, params: Bundle?) {
        // Events are logged only while a view is attached, since the host activity comes from the
        // view.
        view?.let { analyticManager.logEvent(it.getHostActivity(), event, params) }
    }

    fun showDateAndUnit() {
        // The date is the moment of the call, formatted with the device locale.
        val sdf = SimpleDateFormat(DatePatterns.datePattern(), Locale.getDefault())
        val currentDate = sdf.format(Calendar.getInstance().time)

        view?.let {
            it.showUnit(unit.name.lowercase(Locale.ROOT))
            it.showDate(currentDate)
        }
        trackEvent(ProfileWeightMessage, ProfileWeightMessage.toBundle())
    }

    fun onWeightChanged(value: String) {
        weight = value.toLocalizedDouble() ?: 0.0
        view?.hideInputError()
        updateSaveButton()
    }

    private fun updateSaveButton() {
        // Only a strictly positive weight enables save, so empty input or "0" keeps it disabled.
        if (weight > 0) {
            view?.enableSave()
        } else {
            view?.disableSave()
        }
    }

    fun getAllowedCharacters(): String {
        return when (unit) {
            // Pounds accept whole numbers only; other units also allow '.' or ',' as a decimal
            // separator.
            WeightUnit.LB -> "0123456789"
            else -> "0123456789.,"
        }
    }

    fun save() {
        if (isInputValid()) {
            view?.returnWeight(weight)
        } else {
            view?.let {
                trackEvent(ProfileWeightErrorMessage, ProfileWeightErrorMessage.toBundle())

                // These bounds are literals here and are not read from MeasurementRangeValidator,
                // so changing one side means matching the other by hand.
                when (unit) {
                    WeightUnit.KG -> it.showInputRange(
                        30.0,
                        200.0,
                        WeightUnit.KG.name.lowercase(Locale.ROOT)
                    )
                    WeightUnit.LB -> it.showInputRange(
                        66.0,
                        440.0,
                        WeightUnit.LB.name.lowercase(Locale.ROOT)
                    )
                    // An unknown unit has no range to show.
                    else -> Unit
                }
            }
        }
    }

    private fun isInputValid(): Boolean {
        return validateAddWeightInput.run(MeasurementRangeValidator.RangeParams(weight, unit))
    }

    fun cancel() {
        view?.dismissView()
    }

    fun createInputFilters(): Array<InputFilter> {
        return arrayOf(DecimalInputFilter(3, 1))
    }

    companion object
}
