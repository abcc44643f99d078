package pl.lanvovio.dietandtraining.mindfulness

import android.view.View
import android.widget.TextView
import app.intent.LiveDetailsFragment
import app.live.player.StreamPlayerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.profile.find
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

/** A recorded live class from the mindfulness tab shows its details, and the stream player opens it for a paying user. */
@RunWith(RobolectricTestRunner::class)
class LiveClassTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun liveClassDetailsShowAndTheStreamPlayerOpensIt() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.tapItem(run.mindfulnessList(activity, "Past live classes"), 0)

        val details = activity.find<LiveDetailsFragment>()!!
        assertEquals("Evening yoga (recording)", details.requireView().findViewById<TextView>(R.id.tvLiveTitle).text.toString())
        details.requireView().findViewById<View>(R.id.btnAction).performClick()
        run.idle()
        assertEquals(StreamPlayerFragment::class.java.name, run.screen(activity))
    }

    @Test
    fun withoutPaidAccessTheClassOpensThePricingScreenInsteadOfThePlayer() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.tapItem(run.mindfulnessList(activity, "Past live classes"), 0)

        activity.find<LiveDetailsFragment>()!!.requireView().findViewById<View>(R.id.btnAction).performClick()
        run.idle()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), PricingActivity::class.java.name in started)
        assertEquals(LiveDetailsFragment::class.java.name, run.screen(activity))
    }
}
