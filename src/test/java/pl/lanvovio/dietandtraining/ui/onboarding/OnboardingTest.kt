/*
 * Answers the whole questionnaire through OnboardingWalk and compares the pages it passed, in
 * order. It then builds the loading activity from the intent the summary started and, after idling
 * the run, expects it to start the pricing activity.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.ui.onboarding.screens.summary.loading.OnboardingLoadingActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

/** The start screen's "get started" walks the questionnaire, and its summary opens the paywall. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun questionnaireEndsInTheSummaryWhichOpensThePaywall() {
        val walk = OnboardingWalk(run)
        // OnboardingWeightFragment appears twice because the walk answers it once for the current
        // weight and once for the lower target.
        assertEquals(
            listOf(
                "GenderFragment", "BodyMapFragment", "PurposeFragment", "AgeFragment", "HeightFragment",
                "OnboardingWeightFragment", "OnboardingWeightFragment", "FrequencyFragment", "RemindersFragment",
                "DietFragment"
            ),
            walk.answerAll()
        )

        // The summary is its own activity, so it is read from the intent started after the last
        // answer.
        val summary = shadowOf(walk.onboarding).nextStartedActivity
        assertEquals(OnboardingLoadingActivity::class.java.name, summary.component?.className)
        val loading = run.open(OnboardingLoadingActivity::class.java, summary)
        run.idle(60)
        assertEquals(PricingActivity::class.java.name, shadowOf(loading).nextStartedActivity.component?.className)
    }
}
