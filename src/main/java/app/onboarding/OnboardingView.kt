/*
 * Lists the callbacks a presenter uses to drive the onboarding screens: errors, keyboard, step and
 * screen navigation, option selection, pager display, finishing and loading.
 */
package app.onboarding

import app.mvp.MvpView
import pl.lanvovio.dietandtraining.ui.onboarding.screens.OnboardingScreens

interface OnboardingView : MvpView {
  fun showError()

  fun hideKeyboard()

  fun showNextStep()

  fun showStep(step: Int)

  fun showScreen(screen: OnboardingScreens)

  fun finishOnboarding()

  fun updateOption(option: Int, selected: Boolean)

  fun showPager()

  fun hideLoading2()
}
