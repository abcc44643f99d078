/*
 * One shared instance of the tutorial-begin event, which OnboardingViewModel.navigateTo logs.
 */
package app.onboarding

object TutorialStartEvent : TutorialBeginEvent()
