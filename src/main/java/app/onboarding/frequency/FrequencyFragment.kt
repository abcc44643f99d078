/*
 * Shows the onboarding step where the user picks how often they exercise, using four option
 * buttons and a next button. The choice lives in the OnboardingViewModel taken from the host
 * OnboardingActivity: each click maps the local FrequencyOption to Frequency.ExerciseFrequency,
 * saves a new Frequency form and restyles the buttons. When the view is created, the saved form is
 * read back and replayed through the same selection path without analytics, so the screen reflects
 * earlier answers. NOTHING is the no-choice value: it has no button, leaves all options unselected
 * and keeps the next button dimmed and inactive.
 */
package app.onboarding.frequency

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import databinding.FragmentFrequencyBinding
import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.TextAppearanceIds
import app.extensions.setTextAppearanceRes
import app.extensions.setTextColorRes
import app.mvp.MvpFragment
import app.mvp.MvpView
import app.onboarding.ActivityScreenShownEvent
import app.onboarding.ActivitySelectedEvent
import app.onboarding.OnboardingViewModel
import app.viewbinding.fragmentViewBinding
import pl.lanvovio.dietandtraining.ui.onboarding.Frequency
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity

class FrequencyFragment : MvpFragment<MvpView>(LayoutIds.fragment_frequency) {
    private val binding by fragmentViewBinding(FragmentFrequencyBinding::bind)

    /**
     * Set in onCreate from the host activity; frequency and every handler use it, so none of them
     * may run before onCreate, and the fragment must be hosted by OnboardingActivity for the cast
     * to succeed.
     */
    private lateinit var presenter: OnboardingViewModel

    companion object {
        fun newInstance(): Fragment = FrequencyFragment()
    }

    /**
     * Mirrors Frequency.ExerciseFrequency one to one; NOTHING stands for no choice and has no
     * button in the bindings.
     */
    private enum class FrequencyOption {
        NONE,
        OCCASIONALLY,
        OFTEN_STRENGTH,
        OFTEN_AEROBIC,
        NOTHING
    }

    /**
     * Read from the presenter on every access, so it reflects the last saveForm rather than a
     * cached copy.
     */
    val frequency: Frequency
        get() {
            return presenter.findForm(Frequency::class.java)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = (activity as OnboardingActivity).presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClicks()
        restoreSelection()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from later steps, not only on the first show.
        presenter.trackEvent(ActivityScreenShownEvent)
    }

    /**
     * track is false only on restore, so replaying a saved answer does not count as a new
     * selection. The order matters: all four buttons are reset before the chosen one is styled,
     * and the form is saved before updateNextButton reads it back through hasSelection.
     */
    private fun selectFrequency(option: FrequencyOption, track: Boolean = true) {
        val exerciseFrequency = when (option) {
            FrequencyOption.NONE -> Frequency.ExerciseFrequency.NONE
            FrequencyOption.OCCASIONALLY -> Frequency.ExerciseFrequency.OCCASIONALLY
            FrequencyOption.OFTEN_STRENGTH -> Frequency.ExerciseFrequency.OFTEN_STRENGTH
            FrequencyOption.OFTEN_AEROBIC -> Frequency.ExerciseFrequency.OFTEN_AEROBIC
            FrequencyOption.NOTHING -> Frequency.ExerciseFrequency.NOTHING
        }
        if (track) {
            // Analytics receive the enum's ordinal, so reordering ExerciseFrequency changes the
            // logged value.
            presenter.trackEvent(ActivitySelectedEvent(exerciseFrequency.ordinal))
        }
        resetButtons()
        updateButton(option, true)
        val frequency = Frequency(exerciseFrequency)
        presenter.saveForm(frequency)
        updateNextButton()
    }

    private fun hasSelection(): Boolean {
        return frequency.choose != Frequency.ExerciseFrequency.NOTHING
    }

    private fun updateButton(button: FrequencyOption, isSelected: Boolean) {
        when (button) {
            FrequencyOption.NONE -> {
                styleButton(
                    binding.noneBackground,
                    binding.noneTitle,
                    binding.noneSubtitle,
                    isSelected
                )
            }
            FrequencyOption.OCCASIONALLY -> {
                styleButton(
                    binding.occasionallyBackground,
                    binding.occasionallyTitle,
                    binding.occasionallySubtitle,
                    isSelected
                )
            }
            FrequencyOption.OFTEN_STRENGTH -> {
                styleButton(
                    binding.oftenStrengthBackground,
                    binding.oftenStrengthTitle,
                    binding.oftenStrengthSubtitle,
                    isSelected
                )
            }
            FrequencyOption.OFTEN_AEROBIC -> {
                styleButton(
                    binding.oftenAerobicBackground,
                    binding.oftenAerobicTitle,
                    binding.oftenAerobicSubtitle,
                    isSelected
                )
            }
            // No view represents NOTHING, so selecting it only leaves the buttons reset.
            FrequencyOption.NOTHING -> {
            }
        }
    }

    /**
     * Views are nullable and each is styled only if present; selected state, background, text
     * colors and the title text appearance all switch together on isSelected.
     */
    private fun styleButton(
        button: View?,
        primary: TextView?,
        secondary: TextView?,
        isSelected: Boolean
    ) {
        button?.setSelected(isSelected)
        button?.let { setButtonBackground(it, isSelected) }
        primary?.let { setPrimaryTextStyle(it, isSelected) }
        primary?.let {
            it.setTextAppearanceRes(
                if (isSelected) TextAppearanceIds.title_selected else TextAppearanceIds.title_unselected
            )
        }
        secondary?.let { setSecondaryTextStyle(it, isSelected) }
    }

    private fun bindClicks() {
        binding.noneButton.setOnClickListener { selectFrequency(FrequencyOption.NONE) }

        binding.occasionallyButton.setOnClickListener { selectFrequency(FrequencyOption.OCCASIONALLY) }

        binding.oftenStrengthButton.setOnClickListener { selectFrequency(FrequencyOption.OFTEN_STRENGTH) }

        binding.oftenAerobicButton.setOnClickListener { selectFrequency(FrequencyOption.OFTEN_AEROBIC) }

        // The listener stays active while the button is dimmed; the hasSelection check is what
        // blocks moving on without a choice.
        binding.nextButton.setOnClickListener {
            if (hasSelection()) {
                presenter.goForward()
            }
        }
    }

    /**
     * Only the four real options are reset, since NOTHING has nothing to unstyle.
     */
    private fun resetButtons() {
        val options = listOf(
            FrequencyOption.NONE,
            FrequencyOption.OCCASIONALLY,
            FrequencyOption.OFTEN_STRENGTH,
            FrequencyOption.OFTEN_AEROBIC
        )
        options.forEach { option ->
            updateButton(option, false)
        }
    }

    private fun setButtonBackground(view: View, isSelected: Boolean) {
        view.setBackgroundResource(if (isSelected) DrawableIds.bg_frequency_selected else DrawableIds.bg_frequency_unselected)
    }

    private fun setSecondaryTextStyle(view: TextView, isSelected: Boolean) {
        view.setTextColorRes(
            if (isSelected) AvatarResIds.text_selected else AvatarResIds.text_secondary
        )
    }

    private fun setPrimaryTextStyle(view: TextView, isSelected: Boolean) {
        view.setTextColorRes(
            if (isSelected) AvatarResIds.text_selected else AvatarResIds.text_primary
        )
    }

    // The next button is dimmed until an option is chosen.
    private fun updateNextButton() {
        val isEnabled = hasSelection()
        // Alpha animates to 1.0 with a choice and to 0.5 with NOTHING; this changes only the look,
        // and the click guard lives in bindClicks.
        binding.nextButton.animate().alpha(if (isEnabled) 1.0f else 0.5f)
    }

    fun restoreSelection() {
        // A missing choice is treated as NOTHING. For example, a fresh form with no choice maps to
        // NOTHING; selectFrequency then resets all four buttons, saves Frequency(NOTHING) and dims
        // the next button to 0.5, with no event tracked.
        val selected = frequency.choose ?: Frequency.ExerciseFrequency.NOTHING
        val option = when (selected) {
            Frequency.ExerciseFrequency.NONE -> FrequencyOption.NONE
            Frequency.ExerciseFrequency.OCCASIONALLY -> FrequencyOption.OCCASIONALLY
            Frequency.ExerciseFrequency.OFTEN_STRENGTH -> FrequencyOption.OFTEN_STRENGTH
            Frequency.ExerciseFrequency.OFTEN_AEROBIC -> FrequencyOption.OFTEN_AEROBIC
            Frequency.ExerciseFrequency.NOTHING -> FrequencyOption.NOTHING
        }
        selectFrequency(option, track = false)
    }
}
