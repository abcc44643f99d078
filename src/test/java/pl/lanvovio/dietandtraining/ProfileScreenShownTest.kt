/*
 * Signs in once so that a stored account exists, starts the app again, switches to tab index 4
 * with openTab and finds the tvMonth view of ProfileFragment.
 */
package pl.lanvovio.dietandtraining

import android.view.View
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pl.lanvovio.dietandtraining.profile.find
import pl.lanvovio.dietandtraining.profile.openTab
import userprofile.ProfileFragment

/** On the default phone screen the profile tab's title bar and header leave its calendar in the upper half of the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileScreenShownTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun titleBarAndHeaderLeaveTheCalendarOnTheScreen() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val host = run.start()
        run.openTab(host, 4)
        val month = host.find<ProfileFragment>()!!.requireView().findViewById<View>(R.id.tvMonth)
        // getLocationInWindow fills x and then y, so index 1 is the top edge.
        val top = IntArray(2).also { month.getLocationInWindow(it) }[1]
        // The bottom edge, top plus height, must be at most half the decor view's height; in a
        // 1920 px window it must end by 960 px.
        assertTrue("month at $top", month.isShown && top + month.height <= host.window.decorView.height / 2)
    }
}
