/*
 * Drives the fasting feature through its screens and checks what the backend keeps. With paid
 * access, the user opens the dashboard card, picks the third plan and starts a fast past the tip
 * pages. The fast is then counted for a second, stopped into the summary, and eating starts. A
 * confirmed dialog then ends the cycle. The single stored cycle is read from the backend at each
 * stage. Without paid access, tapping start must launch the announcement activity and store no
 * cycle. GraphicsMode NATIVE has views drawn with the native graphics stack.
 */
package pl.lanvovio.dietandtraining.fasting

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import lannemex.LanneMexAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.announcement.container.AnnouncementActivity

/**
 * From the dashboard's fasting card: the intro is skipped, the 18:6 plan chosen, a fast started after the tips,
 * counted, stopped and summarised; the stand-in keeps the cycle with its plan and its end.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FastingTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    /**
     * Depth-first list of a view and all its descendants, parent first.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Only shown TextViews count, so text of hidden pages or covered screens is left out.
     */
    private fun texts(v: View): List<String> = views(v).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /**
     * The view must exist: a null from findViewById fails on the click.
     */
    private fun tap(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        run.idle(10)
    }

    /** Taps the dashboard's fasting card and skips the intro. */
    private fun openFastingAndSkipIntro(activity: FragmentActivity) {
        val root = activity.window.decorView
        // first throws unless some node's text entries, joined, equal exactly "Fasting time".
        views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString() == "Fasting time" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        run.idle()
        // On the first visit the intro must be the whole screen path, and the tap below closes it.
        assertEquals("valtaria.intro.view.IntroScreenFragment", run.screen(activity))
        tap(root, R.id.closeButton)
    }

    /**
     * fastingCycles must hold exactly one entry. Because single throws on zero or several, each
     * call also checks that no second cycle appeared.
     */
    private fun cycle() = (run.backend.accountState("ann@example.com")["fastingCycles"] as List<*>).single() as Map<*, *>

    @Test
    fun fastStartedWithAChosenPlanIsStoppedSummarisedAndKept() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        val root = activity.window.decorView

        openFastingAndSkipIntro(activity)

        tap(root, R.id.btnFastingConfig)
        assertEquals("lannemex.LanneMexFragment", run.screen(activity))
        val plans = views(root).filterIsInstance<RecyclerView>().single { it.adapter is LanneMexAdapter }
        // Laid out in a fixed 1080 x 4000 frame so the plan rows exist as children for getChildAt.
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        plans.layout(0, 0, 1080, 4000)
        // Each plan shows its title, name and description; the chosen one is marked.
        assertTrue(texts(plans.getChildAt(2)).containsAll(listOf("Fasting plan 18 6 title", "Fasting plan 18 6 name", "Fasting plan 18 6 description")))
        // Exactly one row is marked selected before any plan is tapped.
        assertEquals(1, (0 until plans.childCount).count { plans.getChildAt(it).isSelected })
        run.screenshot(activity, java.io.File("target/screens/fasting-plans.png"))
        // Choosing row 2 returns to the counter inside the fasting wrapper.
        plans.getChildAt(2).performClick()
        run.idle(10)
        assertEquals("fasting.wrapper.FastingWrapperFragment > app.fasting.screens.FastingCounterFragment", run.screen(activity))

        tap(root, R.id.btnControl)
        // The tips' first page shows its title and text.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Fasting tip title 1", "Fasting tip text 1")))
        run.screenshot(activity, java.io.File("target/screens/fasting-tips.png"))
        // Tapped until confirm is no longer shown, whatever the number of tip pages.
        while (root.findViewById<View>(R.id.confirmButton)?.isShown == true) tap(root, R.id.confirmButton)
        run.idle()
        assertEquals("fasting.wrapper.FastingWrapperFragment > app.fasting.screens.FastingCounterFragment", run.screen(activity))
        // 18 fasting hours for the 18:6 plan, with no finish time while the fast runs.
        assertEquals(18, cycle()["fastingHours"])
        assertNull(cycle()["fastingFinishedAt"])
        // Just over one second of real time passes, so the hh:mm:ss counter can read at least
        // 00:00:01.
        Thread.sleep(1100)
        run.idle(10)
        assertNotEquals("00:00:00", root.findViewById<TextView>(R.id.tvTime).text.toString())

        // A second tap on the same control stops the fast and opens the summary.
        tap(root, R.id.btnControl)
        assertEquals("fasting.summary.FastingSummaryScreen", run.screen(activity))
        tap(root, R.id.startEatingButton)
        run.idle()
        assertEquals("fasting.wrapper.FastingWrapperFragment > app.fasting.screens.FastingCounterFragment", run.screen(activity))
        assertEquals(18, cycle()["fastingHours"])
        // Starting to eat keeps the same single cycle and its hours, and sets its finish time.
        assertNotNull(cycle()["fastingFinishedAt"])

        // Ending the eating window asks first; its "yes" stops the cycle, which leaves the stand-in's cycles.
        tap(root, R.id.btnControl)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.idle()
        // The key must hold an empty list; a missing key would give null and fail too.
        assertEquals(emptyList<Any>(), run.backend.accountState("ann@example.com")["fastingCycles"])
    }

    @Test
    fun withoutPaidAccessStartingAFastOffersTheAnnouncementAndKeepsNoCycle() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        openFastingAndSkipIntro(activity)

        tap(activity.window.decorView, R.id.btnControl)
        // nextStartedActivity removes the intent it returns, so only the next launch after the tap
        // is read.
        assertEquals(AnnouncementActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(emptyList<Any>(), run.backend.accountState("ann@example.com")["fastingCycles"])
    }
}
