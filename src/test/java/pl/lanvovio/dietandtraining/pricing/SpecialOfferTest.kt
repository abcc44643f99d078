/*
 * Walks the onboarding with OnboardingWalk, opens the loading screen from the intent the
 * onboarding started and then the paywall from the intent the loading screen started. It checks
 * the first paywall template, presses back and checks that the paywall swaps to PricingFragment
 * and shows the offer text.
 */
package pl.lanvovio.dietandtraining.pricing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingWalk
import pl.lanvovio.dietandtraining.ui.onboarding.screens.summary.loading.OnboardingLoadingActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

/**
 * Back on the onboarding's paywall, signed out, brings the stand-in's special offer. Native graphics: the offer's
 * confetti keeps redrawing, which the legacy canvas does not get through.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpecialOfferTest {

    /**
     * A fresh AppRun for each test.
     */
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Lists v first, then each child's subtree depth-first.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun backOnTheOnboardingsPaywallShowsTheSpecialOffer() {
        val walk = OnboardingWalk(run)
        walk.answerAll()
        val loading = run.open(OnboardingLoadingActivity::class.java, shadowOf(walk.onboarding).nextStartedActivity)
        // The paywall's intent is read from the loading screen only after this idle.
        run.idle(60)
        val pricing = run.open(PricingActivity::class.java, shadowOf(loading).nextStartedActivity)
        run.idle()
        assertEquals("app.cart.PricingTemplate1Fragment", run.screen(pricing))

        // Back does not close the activity: the same activity's screen is checked again below.
        pricing.onBackPressed()
        run.idle()
        assertEquals("pricing.ui.PricingFragment", run.screen(pricing))
        // Only shown TextViews count, so hidden offer text does not pass.
        val shown = views(pricing.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        assertTrue(shown.toString(), "Last chance offer" in shown)
    }
}
