package pl.lanvovio.dietandtraining.app.analytics2

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.profile.openTab

/** An event logged on a screen reaches the analytics service (its stand-in writes it to the log) with its parameters. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun signInTapOnTheStartScreenIsReportedWithItsScreen() {
        val host = run.start()
        ShadowLog.clear()
        host.findViewById<View>(R.id.onboardingSecondButton).performClick()
        run.idle()

        // The stand-in writes "event <name> <params> user <id> <properties>".
        val events = ShadowLog.getLogsForTag("FA").map { it.msg }.filter { it.startsWith("event ") }.map { it.substringBefore(" user ") }
        assertEquals(listOf("event StartLogin Bundle[{screen_class=NavigationActivity}]"), events)
    }

    @Test
    fun bottomBarTapNamesTheTabLeftAndTheTabOpened() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.openTab(activity, 3)
        ShadowLog.clear()
        run.openTab(activity, 4)

        val taps = ShadowLog.getLogsForTag("FA").map { it.msg }.filter { it.startsWith("event BottomNavTap ") }
        assertEquals(1, taps.size)
        // Only the mindfulness tab has an analytics name.
        assertTrue(taps.single(), taps.single().contains("from_tab=Balance") && taps.single().contains("to_tab=null"))
    }
}
