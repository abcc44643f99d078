/*
 * Onboarding step where the user picks female or male before moving on. Each pick writes the
 * choice into a Gender form held by the host activity's presenter, recolours the two options,
 * fades in the next button and pushes the form to presenter.genderSubject. The next button tracks
 * the choice, saves the form and advances, but only once a gender other than NOTHING is set. On
 * view creation the earlier choice is applied again, so returning to the screen shows it selected.
 */
package gender

import android.os.Bundle
import android.view.View
import databinding.FragmentGenderBinding
import app.diet.graphql.AvatarResIds
import app.diet.graphql.LayoutIds
import app.mvp.MvpFragment
import app.mvp.MvpView
import app.onboarding.GenderSelectedEvent
import app.onboarding.OnboardingViewModel
import app.onboarding.SexScreenShownEvent
import app.viewbinding.fragmentViewBinding
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.onboarding.Gender.GenderType.FEMALE
import pl.lanvovio.dietandtraining.ui.onboarding.Gender.GenderType.MALE
import pl.lanvovio.dietandtraining.ui.onboarding.Gender.GenderType.NOTHING
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity

class GenderFragment : MvpFragment<MvpView>(LayoutIds.fragment_gender) {

	private lateinit var presenter : OnboardingViewModel
	private val binding : FragmentGenderBinding by fragmentViewBinding(FragmentGenderBinding::bind)
	/**
	 * Fetched from the presenter on every read rather than cached in the fragment.
	 */
	val gender : Gender get() = presenter.findForm(Gender::class.java)

	companion object {
		fun newInstance() = GenderFragment()
	}

	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)
		// Requires the host activity to be an OnboardingActivity, since any other host fails the
		// cast.
		presenter = (activity as OnboardingActivity).presenter
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setClickListeners()
		restoreGender()
	}

	override fun onResume() {
		super.onResume()
		presenter.trackEvent(SexScreenShownEvent)
	}

	private fun setClickListeners() = with (binding) {
		layoutWomen.setOnClickListener { onFemaleClick(it) }
		layoutMen.setOnClickListener { onMaleClick(it) }
		next.setOnClickListener { onNextClick(it) }
	}

	private fun onFemaleClick(view : View) {
		selectGender(Gender.GenderType.FEMALE)
		presenter.genderSubject.onNext(gender)
	}

	private fun onMaleClick(view : View) {
		selectGender(Gender.GenderType.MALE)
		presenter.genderSubject.onNext(gender)
	}

	private fun onNextClick(view : View) {
		// Stops the user from advancing before any choice is made.
		if (gender.gender == NOTHING) return
		val gender = this.gender
		presenter.trackEvent(GenderSelectedEvent(gender.gender == FEMALE))
		presenter.saveForm(gender)
		presenter.goForward()
	}

	fun restoreGender() = selectGender(gender.gender)

	private fun selectGender(type : Gender.GenderType) {
		gender.gender = type
		when (type) {
			FEMALE -> updateGenderColors(true)
			MALE -> updateGenderColors(false)
			// NOTHING changes neither the colours nor the next button.
			NOTHING -> return
		}
		showNextButton()
	}

	private fun updateGenderColors(female : Boolean) = with(binding) {
		layoutMen.isSelected = !female
		layoutWomen.isSelected = female
		textWomen.setTextColor(requireContext().getColor(if (female) AvatarResIds.text_selected else AvatarResIds.text_default))
		textMen.setTextColor(requireContext().getColor(if (female) AvatarResIds.text_default else AvatarResIds.text_selected))
	}

	private fun showNextButton() {
		// Only fades the button in, and no shown path sets its alpha back down.
		if (gender.gender != NOTHING) binding.next.animate().alpha(1F)
	}
}
