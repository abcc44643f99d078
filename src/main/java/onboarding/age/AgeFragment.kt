/*
 * Runs the onboarding screen where the user types an age, validates it and advances the flow. The
 * presenter and the `Age` form both belong to the host activity, so each edit writes straight into
 * that shared form. The order is: `onCreate` fetches the presenter, `onViewCreated` wires the
 * input and button and restores any saved age, and tapping next validates, tracks, saves and moves
 * forward. The binding exists only between view creation and destruction, so every view access is
 * null-safe.
 */
package onboarding.age

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractLoginFormBinding
import app.extensions.addAfterTextChangedListener
import app.extensions.disableWithAlpha
import app.extensions.enableWithAlpha
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.mvp.MvpFragment
import app.mvp.MvpView
import app.onboarding.AgeScreenShownEvent
import app.onboarding.AgeSelectedEvent
import app.onboarding.OnboardingViewModel
import pl.lanvovio.dietandtraining.ui.onboarding.Age
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import res.R

class AgeFragment : MvpFragment<MvpView>() {
    private var binding: AbstractLoginFormBinding? = null
    private lateinit var presenter: OnboardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an `OnboardingActivity`. This runs before any view callback, so `form`
        // can be read later.
        presenter = (activity as OnboardingActivity).presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val agePageBinding: AbstractLoginFormBinding = DataBindingUtil.inflate(inflater, R.layout.abstract_login_form, container, false)
        binding = agePageBinding
        return agePageBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty text clears `form.age` to null instead of parsing it.
        binding?.ageInput?.addAfterTextChangedListener { updateNextButton(); form.age = if (it.isNotEmpty()) it.toInt() else null; hideError() }
        binding?.ageInput?.let { hideKeyboard(it) }
        binding?.nextButton?.setOnClickListener { onNextClicked(it) }
        // Puts a previously saved age back into the input when the view is recreated, then sets
        // the button state to match.
        refreshAgeText()
        updateNextButton()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.trackEvent(AgeScreenShownEvent)
    }

    private fun onNextClicked(view: View) {
        val state = validateAge()

        if (state != AgeInputState.VALID) {
            showValidationError(state)
            return
        }

        val age = form
        presenter.run {
            // A null age is tracked as 0.
            trackEvent(AgeSelectedEvent(age.age ?: 0))
            saveForm(age)
            goForward()
        }
    }

    private fun validateAge(): AgeInputState {
        // Empty text returns `EMPTY` before any parsing.
        val input = binding?.ageInput?.text?.toString()?.takeIf { it.isNotEmpty() } ?: return AgeInputState.EMPTY
        val age = input.toInt()
        // For example, 17 gives `TOO_LOW`, 18 and 120 give `VALID`, and 121 or a negative number
        // gives `INVALID`.
        return when (age) {
            in 0..17 -> AgeInputState.TOO_LOW
            in 18..120 -> AgeInputState.VALID
            else -> AgeInputState.INVALID
        }
    }

    private fun showValidationError(state: AgeInputState) {
        // `EMPTY` falls through to the invalid-age message.
        val message = when (state) {
            AgeInputState.INVALID -> R.string.screen_add_age_validation_invalid
            AgeInputState.TOO_LOW -> R.string.screen_add_age_validation_too_low
            else -> R.string.screen_add_age_validation_invalid
        }

        binding?.errorText?.run {
            text = getString(message)
            alpha = 0f
            makeVisible()
            // Fades the error from transparent to opaque after a 100 ms delay.
            animate().apply { alpha(1f); startDelay = 100L; start() }
        }
    }

    private fun setAgeText(age: Int) {
        binding?.ageInput?.setText(age.toString())
    }

    private fun hideError() {
        binding?.errorText?.makeInvisible()
    }

    fun refreshAgeText() = form.age?.let(::setAgeText)

    val form: Age
        get() = presenter.findForm(Age::class.java) as Age

    private fun updateNextButton() {
        // Whitespace-only text counts as blank, which keeps the button disabled at half alpha.
        if (binding?.ageInput?.text?.isNullOrBlank() == false) {
            binding?.nextButton?.enableWithAlpha()
        } else {
            binding?.nextButton?.disableWithAlpha(0.5f)
        }
    }

    companion object {
        fun create(): AgeFragment {
            return AgeFragment()
        }
    }

    enum class AgeInputState { EMPTY, TOO_LOW, VALID, INVALID }
}
