/*
 * Holds a mutable onboarding age that may be null.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

data class Age(var age: Int?) : OnboardingItem()
