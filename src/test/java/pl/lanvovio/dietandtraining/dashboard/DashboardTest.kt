package pl.lanvovio.dietandtraining.dashboard

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.trainings.sections.TrainingSectionsFragment
import com.google.android.material.tabs.TabLayout
import dashboard2.DashboardFragment
import java.io.File
import java.time.LocalDate
import mindfulness.MindfulnessPagerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.profile.find
import pl.lanvovio.dietandtraining.profile.openTab

/** The dashboard tab, the first screen of a signed-in start, shows the stand-in's data for today. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    @Test
    fun shortcutsOpenTheirTabAndItsPage() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        fun tabs() = run.screen(activity).split(" > ").take(2).joinToString(" > ")

        // Meditation turns the mindfulness tab, left on another category, back to meditation.
        run.openTab(activity, 3)
        val categories = activity.find<MindfulnessPagerFragment>()!!.requireView().findViewById<TabLayout>(R.id.tabLayout)
        categories.getTabAt(1)!!.select()
        run.openTab(activity, 2)
        ComposeTree.click(activity.window.decorView, "Meditation")
        run.idle(20)
        assertEquals("app.main.MainTabsFragment > mindfulness.LiveMindfulnessPagerFragment", tabs())
        assertEquals("Meditation", categories.getTabAt(categories.selectedTabPosition)!!.text)
        run.screenshot(activity, File("target/shortcut-meditation.png"))

        // No program yet: the trainings module's call to choose one opens the programs page.
        run.openTab(activity, 2)
        ComposeTree.click(activity.window.decorView, "Section title text")
        run.idle(20)
        assertEquals("app.main.MainTabsFragment > app.training.TrainingsWrapperFragment", tabs())
        assertEquals(1, activity.find<TrainingSectionsFragment>()!!.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
        run.screenshot(activity, File("target/shortcut-programs.png"))

        // The meal plan opens the diet tab's page.
        run.openTab(activity, 2)
        ComposeTree.click(activity.window.decorView, "Meal plan label")
        run.idle(20)
        assertEquals("app.main.MainTabsFragment > webview.WebViewFragment", tabs())

        // The header opens the profile.
        run.openTab(activity, 2)
        activity.find<DashboardFragment>()!!.requireView().findViewById<View>(R.id.headerView).performClick()
        run.idle(20)
        assertEquals("app.main.MainTabsFragment > profile.ProfileScreenFragment", tabs())
    }
}
