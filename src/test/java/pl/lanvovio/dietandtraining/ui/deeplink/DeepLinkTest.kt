package pl.lanvovio.dietandtraining.ui.deeplink

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

/** A deep link (as a push notification hands it to the launcher) opens the screen its path names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    private fun launch(link: String): NavigationActivity {
        val intent = Intent(run.app, NavigationActivity::class.java).putExtra("deep_link", link)
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get().also { run.idle() }
    }

    @Test
    fun tabLinkOpensItsTabAndPricingLinkOpensThePaywall() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")

        val trainings = launch("https://app.example/w_today")
        assertEquals("app.main.MainTabsFragment > app.training.TrainingsWrapperFragment",
            run.screen(trainings).split(" > ").take(2).joinToString(" > "))

        val pricing = launch("https://app.example/s_pricing?source=mail")
        assertEquals(PricingActivity::class.java.name, shadowOf(pricing).nextStartedActivity.component?.className)
    }
}
