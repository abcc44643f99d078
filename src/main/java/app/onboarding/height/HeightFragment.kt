/*
 * An onboarding screen where the user enters height either in centimetres or in feet and inches,
 * with both kept in step on the height measurement of the Dimensions form the presenter holds.
 * Text watchers on the three fields call convertToUnit. It reads the edited unit into the
 * measurement and writes the converted value into the other fields, with listening switched off so
 * those setText calls do not convert back. The toggle buttons switch the visible layout and the
 * unit stored on the measurement. Next checks the range for the current unit before saving the
 * form and moving on. The presenter must be set in onCreate before onViewCreated reads the form.
 */
package app.onboarding.height

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractRegistrationFormBinding
import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.exercise.HeightUnit
import app.extensions.disableWithAlpha
import app.extensions.enableWithAlpha
import app.extensions.hide
import app.extensions.makeVisible
import app.extensions.setTextColorRes
import app.mvp.MvpFragment
import app.mvp.MvpView
import app.onboarding.HeightScreenShownEvent
import app.onboarding.Measurement
import app.onboarding.OnboardingViewModel
import kotlin.math.floor
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity

class HeightFragment : MvpFragment<MvpView>() {

    companion object {
        fun newInstance() = HeightFragment()
    }

    /**
     * INVALID is returned only when the unit is neither CM nor IN, and showValidationError then
     * falls back to the centimetre message.
     */
    enum class ValidationResult {
        VALID, CM_INVALID, FT_INVALID, INVALID
    }

    private lateinit var presenter: OnboardingViewModel
    private var binding: AbstractRegistrationFormBinding? = null
    /**
     * Replaced in loadHeight by the stored unit, or by IN when the form has no height yet.
     */
    private var unit: HeightUnit = HeightUnit.CM
    // Off while the fields are filled in code, so the watchers do not convert back
    private var listening = true
    /**
     * hideError and updateSaveButton run on every change, including setText from code. The
     * conversion runs only when listening is on and the centimetre field has focus, so only the
     * user's own typing there converts.
     */
    private val cmWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            hideError()
            updateSaveButton()
            if (listening && binding?.etHeightCm?.hasFocus() == true) {
                convertToUnit(HeightUnit.CM)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private fun hideError() {
        val error = binding?.tvError ?: return
        error.hide()
    }

    private fun readImperialInput() {
        val dimensions = getDimensions()
        val height = dimensions.height

        if (height != null) {
            listening = false
            // Blank or non-numeric text becomes 0, so an empty feet field still yields a
            // centimetre value.
            height.feet = binding?.etHeightFt?.text?.toString()?.let { it.toIntOrNull() } ?: 0
            height.inches = binding?.etHeightIn?.text?.toString()?.let { it.toFloatOrNull() } ?: 0f
            // Example: 5 ft and 10 in gives 152.4 + 25.4 = 177.8, which toInt truncates to 177.
            height.centimeters = (height.feet!! * 30.48f + height.inches!! * 2.54f).toInt()
            showCentimeters(height.centimeters)
            listening = true
        }
    }

    private val inWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            hideError()
            updateSaveButton()
            // Editing either the feet or the inches field converts from imperial. Both fields
            // share this single watcher.
            if (listening && (binding?.etHeightFt?.hasFocus() == true || binding?.etHeightIn?.hasFocus() == true)) {
                convertToUnit(HeightUnit.IN)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    private fun setupListeners() {
        addTextWatchers()
        binding?.btnMetric?.setOnClickListener { setUnit(HeightUnit.CM) }
        binding?.btnImperial?.setOnClickListener { setUnit(HeightUnit.IN) }
        // On a failed check the error is shown and nothing is saved. The step stays on screen.
        binding?.btnNext?.setOnClickListener {
            val result = validate()
            if (result != ValidationResult.VALID) {
                showValidationError(result)
                return@setOnClickListener
            }

            val dimensions = getDimensions()
            presenter.saveForm(dimensions)
            presenter.goForward()
        }
    }

    private fun addTextWatchers() {
        binding?.etHeightCm?.addTextChangedListener(cmWatcher)
        binding?.etHeightFt?.addTextChangedListener(inWatcher)
        binding?.etHeightIn?.addTextChangedListener(inWatcher)
    }

    /**
     * A null value leaves the field as it is, while zero or less clears it. Inches are shown
     * truncated to a whole number, so 9.685 displays as 9.
     */
    private fun showFeetInches(feet: Int?, inches: Float?) {
        if (feet != null) {
            binding?.etHeightFt?.setText(if (feet > 0) feet.toString() else "")
        }
        if (inches != null) {
            binding?.etHeightIn?.setText(if (inches > 0) inches.toInt().toString() else "")
        }
    }

    private fun showCentimeters(centimeters: Int?) {
        if (centimeters != null) {
            binding?.etHeightCm?.setText(centimeters.toString())
        }
    }

    private fun validateCentimeters(): ValidationResult {
        val centimeters = getDimensions().height?.centimeters ?: 0
        // A missing value counts as 0, so it fails the inclusive 100..250 range.
        return if (centimeters !in 100..250) ValidationResult.CM_INVALID else ValidationResult.VALID
    }

    private fun validateInches(): ValidationResult {
        val totalInches = getDimensions().height?.totalInches ?: 0f
        // These bounds match the metric check: 39.37 × 2.54 ≈ 100 and 98.42 × 2.54 ≈ 250.
        return if (totalInches.toDouble() !in 39.37..98.42) ValidationResult.FT_INVALID else ValidationResult.VALID
    }

    private fun validate(): ValidationResult {
        return when (unit) {
            HeightUnit.CM -> validateCentimeters()
            HeightUnit.IN -> validateInches()
            else -> ValidationResult.INVALID
        }
    }

    private fun readMetricInput() {
        val height = getDimensions().height

        if (height != null) {
            listening = false
            height.centimeters = binding?.etHeightCm?.text?.toString()?.let { it.toIntOrNull() } ?: 0
            // Example: 177 cm is 69.685 in, and 69.685 / 12 = 5.807 floors to 5 ft. That leaves
            // 69.685 − 60 = 9.685 in, which is kept as a float on the measurement.
            height.feet = floor((height.centimeters!! / 2.54f / 12)).toInt()
            height.inches = (height.centimeters!! / 2.54f) - (height.feet!! * 12)
            showFeetInches(height.feet, height.inches)
            listening = true
        }
    }

    private fun convertToUnit(newUnit: HeightUnit) {
        when (newUnit) {
            HeightUnit.CM -> readMetricInput()
            HeightUnit.IN -> readImperialInput()
            else -> {
            }
        }
        // Runs again after the other fields are refilled, since the feet field may have gone from
        // blank to filled.
        updateSaveButton()
    }

    /**
     * No conversion happens here. The values in the newly shown fields are whatever the watchers
     * last wrote.
     */
    private fun setUnit(newUnit: HeightUnit) {
        unit = newUnit

        val height = getDimensions().height

        if (height != null) {
            height.unit = unit
        }

        when (newUnit) {
            HeightUnit.CM -> showMetricLayout()
            HeightUnit.IN -> showImperialLayout()
            else -> {
            }
        }
    }

    private fun showImperialLayout() {
        val binding = binding ?: return
        // Moving focus to the visible field lets the watcher focus checks accept the user's next
        // edit there.
        binding.etHeightFt.requestFocus()
        binding.llHeightMetric.hide()
        binding.llHeightImperial.makeVisible()
        binding.btnMetric.setTextColorRes(AvatarResIds.unit_toggle_text_inactive)
        binding.btnMetric.setBackgroundResource(DrawableIds.bg_unit_metric_inactive)
        binding.btnImperial.setTextColorRes(AvatarResIds.unit_toggle_text_active)
        binding.btnImperial.setBackgroundResource(DrawableIds.bg_unit_imperial_active)
    }

    private fun showMetricLayout() {
        val binding = binding ?: return
        binding.etHeightCm.requestFocus()
        binding.llHeightMetric.makeVisible()
        binding.llHeightImperial.hide()
        binding.btnMetric.setTextColorRes(AvatarResIds.unit_toggle_text_active)
        binding.btnMetric.setBackgroundResource(DrawableIds.bg_unit_metric_active)
        binding.btnImperial.setTextColorRes(AvatarResIds.unit_toggle_text_inactive)
        binding.btnImperial.setBackgroundResource(DrawableIds.bg_unit_imperial_inactive)
    }

    private fun showValidationError(result: ValidationResult) {
        val error = binding?.tvError ?: return
        error.text = getString(when (result) {
            ValidationResult.CM_INVALID -> StringIds.height_cm_invalid
            ValidationResult.FT_INVALID -> StringIds.height_ft_invalid
            else -> StringIds.height_cm_invalid
        })
        // Starts fully transparent and fades in after a 100 ms delay.
        error.alpha = 0f
        error.makeVisible()
        error.animate()
            .alpha(1f)
            .setStartDelay(100)
            .start()
    }

    private fun updateSaveButton() {
        // In imperial mode only the feet field decides the button state, so a blank inches field
        // still allows Next.
        val measurementInput = if (unit == HeightUnit.CM) binding?.etHeightCm?.text else binding?.etHeightFt?.text
        val next = binding?.btnNext ?: return
        if (measurementInput == null || measurementInput.isBlank()) {
            next.disableWithAlpha(0.5f)
        } else {
            next.enableWithAlpha()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.trackEvent(HeightScreenShownEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are filled before setupListeners attaches the watchers. updateSaveButton then
        // sets the initial button state from the loaded text.
        loadHeight()
        setupListeners()
        updateSaveButton()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The presenter comes from the host activity, so this fragment must be attached to an
        // OnboardingActivity.
        presenter = (activity as OnboardingActivity).presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_height, container, false)
        return binding!!.root
    }

    /**
     * When the form has no height, an empty measurement in inches is created first, so the steps
     * below and the conversions always find one. UNKNOWN__ is shown with the imperial layout.
     */
    fun loadHeight() {
        val dimensions: Dimensions = getDimensions()
        val heightMeasurement = dimensions.height
        if (heightMeasurement == null) {
            val measurement = Measurement.HeightMeasurement(
                null, null, null, HeightUnit.IN
            )
            dimensions.height = measurement
        }
        unit = dimensions.height?.unit ?: HeightUnit.IN
        // Kept off while the fields are filled so that loading stored values converts nothing.
        listening = false
        if (unit == HeightUnit.CM) {
            showMetricLayout()
            binding?.etHeightCm?.let { hideKeyboard(it) }
        } else if (unit == HeightUnit.IN) {
            showImperialLayout()
            binding?.etHeightFt?.let { hideKeyboard(it) }
        } else if (unit == HeightUnit.UNKNOWN__) {
            unit = HeightUnit.IN
            showImperialLayout()
        }
        showCentimeters(dimensions.height?.centimeters)
        showFeetInches(dimensions.height?.feet, dimensions.height?.inches)
        listening = true
    }

    override fun onDestroyView() {
        // The watchers are removed while the binding can still reach the views. After it is nulled
        // they could no longer be detached.
        binding?.etHeightCm?.removeTextChangedListener(cmWatcher)
        binding?.etHeightFt?.removeTextChangedListener(inWatcher)
        binding?.etHeightIn?.removeTextChangedListener(inWatcher)
        binding = null
        super.onDestroyView()
    }

    /**
     * Each call asks the presenter for the form. The conversions and setUnit change the height on
     * the returned object instead of keeping their own copy in the fragment.
     */
    fun getDimensions(): Dimensions {
        return presenter.findForm(Dimensions::class.java)
    }
}
