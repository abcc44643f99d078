package pl.lanvovio.dietandtraining.ui.onboarding

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R

/** The start screen's "get started" opens the onboarding at its first question. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun getStartedOpensTheFirstQuestionAndAnAnswerLeadsToTheNext() {
        val host = run.start()
        host.findViewById<View>(R.id.onboardingButton).performClick()
        run.idle()

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        run.idle()
        assertEquals("gender.GenderFragment", run.screen(onboarding))

        onboarding.findViewById<View>(R.id.layoutWomen).performClick()
        onboarding.findViewById<View>(R.id.next).performClick()
        run.idle()
        assertEquals("app.bodymap.BodyMapFragment", run.screen(onboarding))
    }
}
