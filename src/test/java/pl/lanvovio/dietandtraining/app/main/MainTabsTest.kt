/*
 * Registers and signs in an account before the start, so the app opens on the main tabs with the
 * dashboard, then selects each bottom-bar item in turn. run.screen gives the fragment path joined
 * with " > ", and its second segment is the tab's screen; the five collected segments must match
 * the bar's order.
 */
package pl.lanvovio.dietandtraining.app.main

import app.main.MainTabsFragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R

/** A start with a stored account lands on the main tabs; each tab of the bottom bar shows its screen. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun storedAccountStartsOnTheDashboardAndEachTabShowsItsScreen() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")

        val activity = run.start()
        assertEquals("app.main.MainTabsFragment > dashboard2.DashboardFragment", run.screen(activity))

        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        val bottomBar = tabs.requireView().findViewById<AHBottomNavigation>(R.id.bottomNavigation)
        // Each selection is followed by idling so the fragment change is done before the screen is
        // read; index 0, for example, must give the trainings wrapper.
        val shown = (0 until bottomBar.itemsCount).map { tab ->
            bottomBar.setCurrentItem(tab)
            run.idle(10)
            run.screen(activity).split(" > ")[1]
        }
        assertEquals(
            listOf(
                "app.training.TrainingsWrapperFragment",
                "webview.WebViewFragment",
                "dashboard2.DashboardFragment",
                "mindfulness.LiveMindfulnessPagerFragment",
                "profile.ProfileScreenFragment"
            ),
            shown
        )
    }
}
