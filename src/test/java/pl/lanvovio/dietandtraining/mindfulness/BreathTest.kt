package pl.lanvovio.dietandtraining.mindfulness

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.BreathPlayerFragment
import breath.BreathComplimentsFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.mindfulness.breath.BreathActivity
import workout.QuickWorkout
import zentevia.ZenteViaFragment

/**
 * A breathing exercise from the mindfulness tab: the user picks a variant on the configuration, holds the
 * circle to confirm it, breathes through the session's steps, and is complimented at the end.
 */
@RunWith(RobolectricTestRunner::class)
class BreathTest {

    private val run = AppRun()

    @After
    fun stopBackend() {
        RxJavaPlugins.reset()
        run.stop()
    }

    @Test
    fun breathingSessionRunsThroughItsStepsToTheCompliments() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.tapItem(run.mindfulnessList(activity, "Breathe"), 0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BreathActivity::class.java.name, intent.component?.className)

        // The breathing sound plays from the app's raw resources; the platform stand-in is told its length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val breath = run.open(BreathActivity::class.java, intent)
        assertEquals(ZenteViaFragment::class.java.name, run.screen(breath))
        // The 4-6 exercise comes in a one-minute and a two-minute block; the first is selected.
        assertEquals(2, breath.findViewById<RecyclerView>(R.id.rvVariants).adapter!!.itemCount)

        // The session's clock (its timer ticks on the io scheduler) is the test's from here on, and the
        // animations run on the main looper's clock (Robolectric's default plays each one through at once).
        val clock = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { clock }
        ShadowChoreographer.setPaused(true)
        press(breath.findViewById(R.id.animationView))
        run.idle(30)
        clock.triggerActions()
        // The step animations load, the first step plays once, the breathing step starts its minute.
        run.idle(60)
        assertEquals(BreathPlayerFragment::class.java.name, run.screen(breath))
        assertEquals("01:00", breath.findViewById<TextView>(R.id.tvTime).text.toString())
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        run.idle(10)

        assertEquals(BreathComplimentsFragment::class.java.name, run.screen(breath))
        assertEquals(breath.getString(QuickWorkout.descriptionRes), breath.findViewById<TextView>(R.id.messageText).text.toString())
    }

    /** Holds a finger on the view for a while and lifts it. */
    private fun press(view: View) {
        val down = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        run.idle(5)
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }
}
