/*
 * Checks the dashboard's hydration module. Taps on the portion buttons add their amounts to the
 * total in the TickerView, and the backend records the day. The total survives destroying the
 * activity and starting a new one. The second test adds 250 and 1000 ml with a wait between them,
 * removes the last portion and expects 250 to remain.
 */
package pl.lanvovio.dietandtraining.hydration

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.robinhood.ticker.TickerView
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.profile.waitFor

/** Water added on the dashboard's hydration module shows there, is kept by the stand-in and comes back on the next start. */
@RunWith(RobolectricTestRunner::class)
class HydrationTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    /**
     * Depth-first list of a view and all its descendants, parent first.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Joins a node's text entries with spaces, so a label matches whether it is held as one text
     * or as several.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ")

    /**
     * Only clickable nodes are considered, so the same text on a non-clickable node is passed
     * over; first throws if none matches.
     */
    private fun clickNode(root: View, text: String) = views(root).filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text() == text }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * The dashboard must hold exactly one TickerView; its text is the current total.
     */
    private fun water(root: View) = views(root).filterIsInstance<TickerView>().single().text

    @Test
    fun waterAddedOnTheDashboardShowsAndIsKept() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val dashboard = run.start().window.decorView
        assertEquals("0", water(dashboard))

        clickNode(dashboard, "Label format 250 Unit milliliters")
        clickNode(dashboard, "Label format 1000 Unit milliliters")
        run.idle()
        // 250 + 1000 = 1250.
        assertEquals("1250", water(dashboard))
        // LocalDate.toString gives the ISO yyyy-MM-dd form; the set must hold only today's date.
        assertEquals(setOf(LocalDate.now().toString()), run.backend.accountState("ann@example.com")["hydrationDays"])

        // The current activity is taken down before run.start(), so the total seen next comes from
        // kept data, not from the old screen.
        run.host.pause().stop().destroy()
        assertEquals("1250", water(run.start().window.decorView))
    }

    @Test
    fun removingTheLastPortionTakesOnlyItOffAndIsKept() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val dashboard = run.start().window.decorView
        clickNode(dashboard, "Label format 250 Unit milliliters")
        // the two portions reach the backend in the order they were added
        run.waitFor { (run.backend.accountState("ann@example.com")["hydrationDays"] as Set<*>).isNotEmpty() }
        clickNode(dashboard, "Label format 1000 Unit milliliters")
        run.idle()

        // Removing the last portion, 1000, leaves 1250 - 1000 = 250.
        clickNode(dashboard, "Action label")
        run.idle()
        assertEquals("250", water(dashboard))

        run.host.pause().stop().destroy()
        assertEquals("250", water(run.start().window.decorView))
    }
}
