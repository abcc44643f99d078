package pl.lanvovio.dietandtraining.ui.onboarding

import java.io.Serializable

/**
 * One answer of the onboarding questionnaire. Answers are stored in shared preferences as
 * serialized objects, keyed by their class's simple name.
 */
abstract class OnboardingItem : Serializable
