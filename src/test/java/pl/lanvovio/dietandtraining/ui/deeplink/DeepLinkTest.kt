/*
 * Launches the navigation activity with a "deep_link" extra and checks where each path lands. It
 * looks at the screen path run.screen reports, the arguments of the profile page's fragment, the
 * training pager's current page, or the activity started for pricing. The first two tests register
 * and sign in an account through the backend hooks, while the training test uses TrainingTabs'
 * joined program. Teardown forgets the stored workouts before stopping the run.
 */
package pl.lanvovio.dietandtraining.ui.deeplink

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.trainings.sections.TrainingSectionsFragment
import java.io.File
import profile.ProfileScreenFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.app.training.TrainingTabs
import pl.lanvovio.dietandtraining.profile.find
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

/** A deep link (as a push notification hands it to the launcher) opens the screen its path names. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkTest {

    private val run = AppRun()

    @After
    fun stopBackend() {
        TrainingTabs.forgetStoredWorkouts()
        run.stop()
    }

    private fun launch(link: String): NavigationActivity {
        val intent = Intent(run.app, NavigationActivity::class.java).putExtra("deep_link", link)
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get().also { run.idle() }
    }

    @Test
    fun tabLinkOpensItsTabAndPricingLinkOpensThePaywall() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")

        val trainings = launch("https://app.example/w_today")
        // Only the first two levels of the screen path are compared, so the fragment shown inside
        // the trainings wrapper does not affect this check.
        assertEquals("app.main.MainTabsFragment > app.training.TrainingsWrapperFragment",
            run.screen(trainings).split(" > ").take(2).joinToString(" > "))

        val pricing = launch("https://app.example/s_pricing?source=mail")
        // Pricing is a separate activity, so the link is checked through the next started intent,
        // not the screen path. The "?source=mail" query stays on the link, and pricing still
        // opens.
        assertEquals(PricingActivity::class.java.name, shadowOf(pricing).nextStartedActivity.component?.className)
    }

    @Test
    fun subScreenLinksOpenTheirPageInTheirTab() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")

        val measurements = launch("https://app.example/f_measurement")
        assertEquals("app.main.MainTabsFragment > profile.ProfileScreenFragment > webview.WebViewFragment", run.screen(measurements))
        // Both links end on the same fragment path. The measurement page is checked through its
        // ARG_ENDPOINT argument, the hydration page below through the end of its ARG_URL.
        assertEquals("/measurements", profilePage(measurements).getString("ARG_ENDPOINT"))
        run.screenshot(measurements, File("target/link-measurements.png"))

        val hydration = launch("https://app.example/f_hydration")
        assertEquals("app.main.MainTabsFragment > profile.ProfileScreenFragment > webview.WebViewFragment", run.screen(hydration))
        assertTrue(profilePage(hydration).getString("ARG_URL")!!.endsWith("/hydration"))
        run.screenshot(hydration, File("target/link-hydration.png"))
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun trainingLinksOpenTheProgramListOrTheSingleWorkouts() {
        TrainingTabs.joinedFirstProgram(run)
        // w_list must leave the training sections pager on page 1, and s_workouts on page 0.
        assertEquals(1, trainingsPage(launch("https://app.example/w_list")))
        assertEquals(0, trainingsPage(launch("https://app.example/s_workouts")))
    }

    private fun profilePage(activity: NavigationActivity) =
        activity.find<ProfileScreenFragment>()!!.childFragmentManager.fragments.last().requireArguments()

    private fun trainingsPage(activity: NavigationActivity) =
        activity.find<TrainingSectionsFragment>()!!.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem
}
