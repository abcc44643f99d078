/*
 * Drives one onboarding step in which the user enters either their current weight or their target
 * weight, chosen by a boolean fragment argument. Every entry is written into a Dimensions form
 * fetched from the hosting activity's presenter: a keystroke updates both the kilogram and the
 * pound value of the measurement being edited. A unit choice made on the current-weight screen is
 * written onto both measurements and emitted on the presenter's weightUnitSubject; the target
 * screen subscribes and rebuilds its field from the form. Continue runs WeightValidator and either
 * shows a fading error or tracks an event, saves the form and advances. onCreate must run before
 * onCreateView, because onCreateView reads the flag onCreate sets.
 */
package app.onboarding.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics2.AnalyticsEvent
import app.databinding.LoginFormBinding
import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.extensions.addAfterTextChangedListener
import app.extensions.disableWithAlpha
import app.extensions.enableWithAlpha
import app.extensions.hide
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setTextColorRes
import app.mvp.MvpFragment
import app.mvp.MvpView
import app.onboarding.Measurement.WeightMeasurement
import app.onboarding.OnboardingViewModel
import app.onboarding.TargetWeightEvent
import app.onboarding.TargetWeightScreenShownEvent
import app.onboarding.WeightScreenShownEvent
import app.onboarding.WeightSelectedEvent
import app.onboarding.weight.TargetValidationResult.INVALID
import app.onboarding.weight.TargetValidationResult.TARGET_HIGHER_THAN_CURRENT
import app.onboarding.weight.TargetValidationResult.TARGET_HIGHER_THAN_MAX
import app.onboarding.weight.TargetValidationResult.TARGET_LOWER_THAN_CURRENT
import app.onboarding.weight.TargetValidationResult.TARGET_LOWER_THAN_MIN
import app.onboarding.weight.TargetValidationResult.TOO_HIGH
import app.onboarding.weight.TargetValidationResult.TOO_LOW
import app.onboarding.weight.TargetValidationResult.VALID
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import kotlin.math.round
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType.KG
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType.LB
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType.UNKNOWN__
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose

class OnboardingWeightFragment : MvpFragment<MvpView>() {

    /**
     * Taken from the hosting activity in onCreate, so the fragment only works inside an
     * OnboardingActivity; any other host fails the cast.
     */
    private lateinit var presenter: OnboardingViewModel

    /**
     * Set in onCreateView and nulled in onDestroyView, which is why later code reaches views
     * through safe calls.
     */
    private var binding: LoginFormBinding? = null

    /**
     * The KG default is replaced by initializeWeights, which copies the current measurement's unit
     * or falls back to LB.
     */
    private var unit: UserMeasurementWeightUnitType = UserMeasurementWeightUnitType.KG
    /**
     * True on the current-weight screen and false on the target screen; it selects which
     * measurement is read and written.
     */
    private var current: Boolean = true
    /**
     * Only filled on the target screen; the validator receives it so the target can be checked
     * against the goal.
     */
    private var goal: Purpose.Goal? = null

    /**
     * Holds the unit subscription. clear() in onDestroyView disposes it but leaves the container
     * reusable for the next view.
     */
    private val disposables = CompositeDisposable()

    companion object {
        private const val ARG_CURRENT = "arg_current"

        fun newInstance(isCurrent: Boolean): OnboardingWeightFragment {
            val fragment = OnboardingWeightFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(ARG_CURRENT, isCurrent)
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the current screen shows the unit buttons; the target screen follows the unit
        // chosen there.
        if (current) {
            binding?.titleText?.text = getString(StringIds.current_weight_title)
            binding?.buttonsLayout?.makeVisible()

        } else {
            binding?.titleText?.text = getString(StringIds.target_weight_title)
            binding?.buttonsLayout?.hide()
        }
        binding?.etWeight?.let { hideKeyboard(it) }
        // Listeners are attached first, then the stored value is loaded, then the button state is
        // set from whatever text the field now holds.
        setupListeners()
        initializeWeights()
        updateContinueButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = (activity as OnboardingActivity).presenter
        // Throws if the fragment was built without the newInstance arguments.
        current = requireArguments().getBoolean(ARG_CURRENT)
        if (!current) {
            val purpose = presenter.findForm(Purpose::class.java) as Purpose
            goal = purpose.goal
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Subscribed per view, matching the clear() in onDestroyView; the emission triggers a full
        // reload from the form, not just a label change.
        if (!current) {
            disposables.add(presenter.weightUnitSubject.subscribe { onUnitChanged(it) })
        }
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_onboarding_weight, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this step tracks the screen again.
        val event = if (current) WeightScreenShownEvent else TargetWeightScreenShownEvent
        presenter.trackEvent(event)
    }

    private fun setupListeners() {
        binding?.let {
            // EditText listener
            it.etWeight.addAfterTextChangedListener {
                // Keep this order: the model is updated before the button state is derived from
                // the same text.
                updateConvertedWeight()
                hideValidationError()
                updateContinueButton()
            }

            // Button listeners
            it.btnMetric.setOnClickListener(::onKgButtonClick)
            it.btnImperial.setOnClickListener(::onLbButtonClick)
            it.continueButton.setOnClickListener(::onContinueClick)
        }
    }

    private fun onKgButtonClick(view: View) {
        setUnit(KG)
    }

    private fun onLbButtonClick(view: View) {
        setUnit(LB)
    }

    private fun onContinueClick(view: View) {
        val validationResult = validateWeight()

        // Stops on any non-VALID result, so nothing is tracked or saved until the entry passes.
        if (validationResult != VALID) {
            showValidationError(validationResult)
            return
        }

        val dimensions = provideModel()
        val rawValue: String = unit.rawValue
        val event: AnalyticsEvent = if (isCurrent()) {
            // A missing measurement or value is reported as 0.
            val weight: Int = dimensions.currentWeight?.preferredWeight?.toInt() ?: 0
            WeightSelectedEvent(weight, rawValue)
        } else {
            val weight: Int = dimensions.targetWeight?.preferredWeight?.toInt() ?: 0
            TargetWeightEvent(weight, rawValue)
        }
        presenter.trackEvent(event)
        // The form is saved before navigation, so the next step can read the entry.
        presenter.saveForm(dimensions)
        presenter.goForward()
    }

    /**
     * Guarantees both measurements exist (LB by default), then takes the unit from the current
     * measurement even on the target screen, so both screens show the same unit.
     */
    fun initializeWeights() {
        val dimensions = provideModel()

        if (dimensions.currentWeight == null) {
            dimensions.currentWeight = WeightMeasurement(null, null, LB)
        }
        if (dimensions.targetWeight == null) {
            dimensions.targetWeight = WeightMeasurement(null, null, LB)
        }

        unit = dimensions.currentWeight?.unit ?: LB
        setUnit(unit)
        updateWeightValue(if (isCurrent()) dimensions.currentWeight else dimensions.targetWeight)
    }

    /**
     * The argument is ignored; the reload works because setUnit wrote the unit into the form
     * before emitting it.
     */
    private fun onUnitChanged(unit: UserMeasurementWeightUnitType) {
        initializeWeights()
    }

    private fun updateConvertedWeight() {
        // For any other unit the model is left unchanged.
        when (unit) {
            KG -> parseKgInput()
            LB -> parseLbInput()
            else -> { }
        }
        val text = binding?.etWeight?.text
        if (text != null && text.isEmpty()) {
            hideValidationError()
        }
    }

    /**
     * Empty or non-numeric text stores 0. The typed kilograms keep their decimals, but the derived
     * pounds are rounded to a whole number: typing "70" stores 70 kg and round(154.32) = 154 lb.
     */
    private fun parseKgInput() {
        if (current) {
            with(provideModel()) {
                currentWeight?.apply {
                    kilograms = binding?.etWeight?.text?.toString()?.let { it.toFloatOrNull() } ?: 0F
                    pounds = round((kilograms ?: 0F) * 2.20462262185f)
                }
            }
        } else {
            with(provideModel()) {
                targetWeight?.apply {
                    kilograms = binding?.etWeight?.text?.toString()?.let { it.toFloatOrNull() } ?: 0F
                    pounds = round((kilograms ?: 0F) * 2.20462262185f)
                }
            }
        }
    }

    /**
     * Mirror of parseKgInput: typing "150" stores 150 lb and round(68.04) = 68 kg; text that does
     * not parse stores 0.
     */
    private fun parseLbInput() {
        if (current) {
            with(provideModel()) {
                currentWeight?.apply {
                    pounds = binding?.etWeight?.text?.toString()?.let { it.toFloatOrNull() } ?: 0F
                    kilograms = round((pounds ?: 0F) * 0.45359236f)
                }
            }
        } else {
            with(provideModel()) {
                targetWeight?.apply {
                    pounds = binding?.etWeight?.text?.toString()?.let { it.toFloatOrNull() } ?: 0F
                    kilograms = round((pounds ?: 0F) * 0.45359236f)
                }
            }
        }
    }

    /**
     * Writes the unit onto both measurements, then redraws the field from the value already stored
     * for that unit; with 70 kg entered, switching to LB shows the 154 computed while typing.
     */
    private fun setUnit(newUnit: UserMeasurementWeightUnitType) {
        unit = newUnit

        provideModel().currentWeight?.unit = unit
        provideModel().targetWeight?.unit = unit

        when (newUnit) {
            KG -> showMetricUnit()
            LB -> showImperialUnit()
            else -> { }
        }

        // Only the current screen emits. The target screen is the subscriber, so emitting there
        // would call its own initializeWeights and setUnit again in a loop.
        if (current) {
            presenter.weightUnitSubject.onNext(newUnit)
        }
    }

    private fun showMetricUnit() {
        updateWeightValue(if (isCurrent()) provideModel().currentWeight else provideModel().targetWeight)
        binding?.let {
            it.unitLabel.text = getString(StringIds.weight_unit_kg)
            it.btnMetric.setTextColorRes(AvatarResIds.unit_selected_text)
            it.btnMetric.setBackgroundResource(DrawableIds.bg_unit_metric_selected)
            it.btnImperial.setTextColorRes(AvatarResIds.unit_unselected_text)
            it.btnImperial.setBackgroundResource(DrawableIds.bg_unit_imperial_unselected)
        }
    }

    private fun showImperialUnit() {
        updateWeightValue(if (isCurrent()) provideModel().currentWeight else provideModel().targetWeight)
        binding?.let {
            it.unitLabel.text = getString(StringIds.weight_unit_lb)
            it.btnMetric.setTextColorRes(AvatarResIds.unit_unselected_text)
            it.btnMetric.setBackgroundResource(DrawableIds.bg_unit_metric_unselected)
            it.btnImperial.setTextColorRes(AvatarResIds.unit_selected_text)
            it.btnImperial.setBackgroundResource(DrawableIds.bg_unit_imperial_selected)
        }
    }

    private fun updateWeightValue(weight: WeightMeasurement?) {
        // The when has no else branch, so it covers exactly KG, LB and UNKNOWN__. An unknown unit
        // is shown as kilograms and the field switches to KG.
        val displayValue = when (unit) {
            KG -> weight?.kilograms ?: 0F
            LB -> weight?.pounds ?: 0F
            UNKNOWN__ -> {
                unit = KG
                weight?.kilograms ?: 0F
            }
        }
        showWeightText(displayValue)
    }

    private fun showWeightText(weight: Float?) {
        // Rounds to a whole number: 69.6 shows "70". Zero, negative or missing values leave the
        // field empty.
        val weightInt = round(weight ?: 0F).toInt()
        binding?.etWeight?.setText(if (weightInt > 0) "$weightInt" else "")
    }

    private fun updateContinueButton() {
        val editable = binding?.etWeight?.text
        // A blank field disables Continue and dims it to half opacity.
        if (editable == null || editable.isBlank()) {
            binding?.continueButton?.disableWithAlpha(0.5f)

        } else {
            binding?.continueButton?.enableWithAlpha()
        }
    }

    private fun validateWeight(): TargetValidationResult {
        val dimensions = provideModel()
        return WeightValidator.validateWeight(current, dimensions, goal)
    }

    private fun showValidationError(validationResult: TargetValidationResult) {
        val dimensions = provideModel()
        binding?.validationText?.text = getValidationMessage(validationResult)
        fadeInView()
    }

    private fun getValidationMessage(validationResult: TargetValidationResult): String {
        val dimensions = provideModel()
        return when (validationResult) {
            TOO_LOW -> getString(StringIds.weight_too_low)
            TOO_HIGH -> getString(StringIds.weight_too_high)
            TARGET_LOWER_THAN_CURRENT -> {
                dimensions.currentWeight?.let {
                    formatLowerWeightMessage(true, (if (isKgUnit()) it.kilograms else it.pounds) ?: 0f)
                } ?: ""
            }
            TARGET_HIGHER_THAN_CURRENT -> {
                dimensions.currentWeight?.let {
                    formatHigherWeightMessage(true, (if (isKgUnit()) it.kilograms else it.pounds) ?: 0f)
                } ?: ""
            }
            TARGET_HIGHER_THAN_MAX -> {
                // The message quotes one above the validator's maximum for the active unit.
                val maxAllowed = WeightValidator.getMaxWeight(isKgUnit()) + 1
                formatHigherWeightMessage(false, maxAllowed)
            }
            TARGET_LOWER_THAN_MIN -> {
                // The message quotes one below the validator's minimum for the active unit.
                val minAllowed = WeightValidator.getMinWeight(isKgUnit()) - 1
                formatLowerWeightMessage(false, minAllowed)
            }
            // These results show no message; onContinueClick never asks for VALID.
            VALID, INVALID -> ""
        }
    }

    private fun formatHigherWeightMessage(comparingToCurrent: Boolean, param: Float): String {
        val string = if (comparingToCurrent) StringIds.target_weight_higher_than_current else StringIds.target_weight_higher_than_max
        // The unit is printed as its enum name lowercased with Locale.ROOT ("kg" or "lb"), so the
        // user's locale cannot change the letters.
        return getString(string, round(param).toInt(), unit.name.lowercase(Locale.ROOT))
    }

    private fun formatLowerWeightMessage(comparingToCurrent: Boolean, param: Float): String {
        val string = if (comparingToCurrent) StringIds.target_weight_lower_than_current else StringIds.target_weight_lower_than_min
        return getString(string, round(param).toInt(), unit.name.lowercase(Locale.ROOT))
    }

    private fun hideValidationError() {
        binding?.validationText?.makeInvisible()
    }

    private fun fadeInView() {
        // Resets alpha to 0 before showing, so every new error fades in again after a 100 ms
        // delay.
        binding?.validationText?.let {
            it.alpha = 0f
            it.makeVisible()
            it.animate().alpha(1f).setStartDelay(100).start()
        }
    }

    fun isCurrent(): Boolean {
        return current
    }

    private fun isKgUnit(): Boolean {
        return unit == KG
    }

    /**
     * Looks up the form through the presenter on each call and fails with a ClassCastException if
     * the stored form is not a Dimensions. All edits go to the returned object, which
     * onContinueClick passes to saveForm.
     */
    fun provideModel(): Dimensions {
        return presenter.findForm(Dimensions::class.java) as Dimensions
    }

}
