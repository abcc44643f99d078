package pl.lanvovio.dietandtraining.dashboard

import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.AppRun

/** The dashboard tab, the first screen of a signed-in start, shows the stand-in's data for today. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun dashboardShowsTodaysQuoteAndAskToChooseAProgram() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")

        val activity = run.start()
        run.idle(40)

        val texts = ComposeTree.texts(activity.window.decorView)
        // The stand-in picks the day's quote by the day of the year.
        val quotes = listOf("Small steps every day.", "Strength grows in the moments you think you can't go on.",
            "Take care of your body. It's the only place you have to live.")
        assertTrue(texts.toString(), quotes[LocalDate.now().dayOfYear % quotes.size] in texts)
        // No program joined yet: the trainings module offers to choose one.
        assertTrue(texts.toString(), "Section title text" in texts)
        assertTrue("GraphQL TimelineCalendarQuery" in run.backend.calls())
    }
}
