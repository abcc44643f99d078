/*
 * Opens the debug menu by sending the three-, two- and one-finger tap sequence to the start
 * screen. openDebugMenu checks that the started intent names DebugActivity, then builds it. Both
 * tests share it: one checks that the menu hosts its fragment, the other that the live-prompt
 * button leads to the stream player.
 */
package pl.lanvovio.dietandtraining.ui.debug

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.live.player.StreamPlayerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import ui.DebugFragment

/** In a test build, taps with three, two and then one finger open the debug menu. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    private fun openDebugMenu(): DebugActivity {
        val activity = run.start()
        // In each round the down event always carries a single pointer. The lift is a pointer-up
        // with three pointers, then one with two, then a plain up with one.
        for (fingers in listOf(3, 2, 1)) {
            activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1))
            activity.dispatchTouchEvent(touch(if (fingers == 1) MotionEvent.ACTION_UP else MotionEvent.ACTION_POINTER_UP, fingers))
        }

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DebugActivity::class.java.name, intent.component?.className)
        val debug = Robolectric.buildActivity(DebugActivity::class.java, intent).setup().get()
        run.idle(10)
        return debug
    }

    @Test
    fun threeTwoOneFingerTapsOpenTheDebugMenu() {
        assertTrue(openDebugMenu().supportFragmentManager.fragments.any { it is DebugFragment })
    }

    @Test
    fun livePromptPlaysItsHlsStreamInTheStreamPlayer() {
        val debug = openDebugMenu()
        debug.findViewById<View>(R.id.btnLivePrompt).performClick()
        run.idle(10)
        assertEquals(StreamPlayerFragment::class.java.name, run.screen(debug))
    }

    private fun touch(action: Int, fingers: Int): MotionEvent {
        // Pointer ids run from 0 to fingers-1, and each pointer sits 50 px right of the one
        // before. Three fingers land at x 100, 150 and 200, all on y 300.
        val props = Array(fingers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(fingers) { MotionEvent.PointerCoords().apply { x = 100f + 50 * it; y = 300f } }
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now. Meta state, button state, device id, edge flags,
        // source and flags are 0, and x and y precision are 1.
        return MotionEvent.obtain(now, now, action, fingers, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }
}
