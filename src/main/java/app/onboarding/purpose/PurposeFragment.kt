/*
 * Onboarding screen where the user picks one goal from four options. The Purpose form is always
 * read through the presenter obtained in onCreate, so onViewCreated relies on that having run
 * first. setupItems builds the PurposeMap list before bindSelection uses it. Tapping an option
 * updates the form's goal and flips the checked state and styling of the affected rows. The next
 * button stays dimmed and inert until a goal other than NOTHING is chosen; it then saves the form
 * and advances.
 */
package app.onboarding.purpose

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.diet.graphql.LayoutIds
import app.diet.graphql.StyleIds
import app.mvp.MvpFragment
import app.mvp.MvpView
import app.onboarding.GoalScreenShownEvent
import app.onboarding.GoalSelectedEvent
import app.onboarding.OnboardingViewModel
import app.viewbinding.fragmentViewBinding as viewBinding
import databinding.FragmentPurposeBinding
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose.Goal

class PurposeFragment :
	MvpFragment<MvpView>(LayoutIds.FRAGMENT_PURPOSE) {

	private lateinit var presenter: OnboardingViewModel
	private lateinit var purposes: List<PurposeMap>

	private val binding by viewBinding(FragmentPurposeBinding::bind)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The host must be OnboardingActivity or this cast throws. Fetching it here makes it
		// available to onViewCreated and onResume.
		presenter = (activity as OnboardingActivity).presenter
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(binding) {
			btnNext.setOnClickListener {
				// Taps while no goal is chosen do nothing; the dimmed alpha alone doesn't disable
				// the button.
				if (purpose.goal == Goal.NOTHING)
					return@setOnClickListener
				val p = purpose
				presenter.saveForm(p)
				presenter.goForward()
			}
		}
		setupItems()
		bindSelection()
	}

	override fun onResume() {
		super.onResume()
		presenter.trackEvent(GoalScreenShownEvent)
	}

	private fun setupItems() {
		purposes = listOf(
			PurposeMap(
				id = Goal.WEIGHT_REDUCTION,
				button = binding.llReduction,
				text = binding.tvReductionTitle,
			),
			PurposeMap(
				id = Goal.WEIGHT_MAINTAINING,
				button = binding.llKeep,
				text = binding.tvKeepTitle,
			),
			PurposeMap(
				id = Goal.WEIGHT_INCREASE,
				button = binding.llGainWeight,
				text = binding.tvGainWeightTitle,
			),
			PurposeMap(
				id = Goal.INCREASING_MUSCLE_MASS,
				button = binding.llGainMuscles,
				text = binding.tvGainMusclesTitle,
			),
		)
	}

	fun bindSelection() {
		// Restores the highlight for a goal already stored in the form.
		val current = purposes.firstOrNull { it.id == purpose.goal }
		current?.let { toggleItem(it) }
		purposes.forEach { item ->
			item.button.setOnClickListener {
				applyPurpose(item)
			}
		}
		updateNextButton()
	}

	private fun applyPurpose(item: PurposeMap) {
		val position = purposes.indexOf(item)
		presenter.trackEvent(GoalSelectedEvent(position))
		val selectedGoal = purpose.goal
		// Switching goals unchecks the old row first, while tapping the current row clears the
		// goal to NOTHING; either way, the tapped row's flag is flipped afterwards.
		if (selectedGoal != item.id) {
			purposes.firstOrNull { it.id == selectedGoal }?.let { toggleItem(it) }
			purpose.goal = item.id
		} else {
			purpose.goal = Goal.NOTHING
		}
		toggleItem(item)
		updateNextButton()
	}

	private fun toggleItem(item: PurposeMap) {
		// Toggles instead of setting, so isChecked stays correct only while each call is paired
		// with a goal change.
		item.isChecked = !item.isChecked
		applyItemStyle(item, item.isChecked)
	}

	private fun applyItemStyle(item: PurposeMap, isSelected: Boolean) {
		val textStyle = textAppearanceFor(isSelected)
		item.text.setTextAppearance(textStyle)
		item.button.isSelected = isSelected
	}

	private fun textAppearanceFor(isSelected: Boolean): Int = if (isSelected) {
		StyleIds.TEXT_SELECTED
	} else {
		StyleIds.TEXT_NORMAL
	}

	private fun updateNextButton() {
		val isActive = purpose.goal != Goal.NOTHING
		with(binding) {
			// Fades to half opacity when no goal is set.
			btnNext.animate().alpha(if (isActive) 1.0f else 0.5f)
		}
	}

	/**
	 * Looked up from the presenter on every access and not cached in the fragment.
	 */
	val purpose: Purpose
		get() = presenter.findForm(Purpose::class.java)

	data class PurposeMap(
		val id: Purpose.Goal,
		val button: View,
		val text: TextView,
		var isChecked: Boolean = false
	)

	companion object {
		fun newInstance() = PurposeFragment()
	}
}
