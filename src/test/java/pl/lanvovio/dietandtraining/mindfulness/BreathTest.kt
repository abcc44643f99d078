package pl.lanvovio.dietandtraining.mindfulness

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.mindfulness.breath.BreathActivity
import zentevia.ZenteViaFragment

/**
 * A breathing exercise from the mindfulness tab opens the breathing screen on its configuration, with the
 * exercise's variants to choose from. (The session itself waits on its Lottie animations; see the report.)
 */
@RunWith(RobolectricTestRunner::class)
class BreathTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun breathingExerciseOpensOnItsConfigurationWithItsVariants() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.tapItem(run.mindfulnessList(activity, "Breathe"), 0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BreathActivity::class.java.name, intent.component?.className)

        // The breathing sound plays from the app's raw resources; the platform stand-in is told its length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val breath = Robolectric.buildActivity(BreathActivity::class.java, intent).setup().get()
        run.idle()

        assertEquals(ZenteViaFragment::class.java.name, run.screen(breath))
        // The 4-6 exercise comes in a one-minute and a two-minute block.
        assertEquals(2, breath.findViewById<RecyclerView>(R.id.rvVariants).adapter!!.itemCount)
    }
}
