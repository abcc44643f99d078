/*
 * Signs in, measures the log-in form's fields in window coordinates, and then starts the app again
 * to measure the dashboard's compose view against that same screen height.
 */
package pl.lanvovio.dietandtraining

import android.view.View
import dashboard2.DashboardFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.profile.find

/** On the default phone screen the log-in form and the dashboard's composed modules are on the screen, not squeezed out by placeholders. */
@RunWith(RobolectricTestRunner::class)
class ScreensShownTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun logInFormAndDashboardModulesFitThePhoneScreen() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        val login = run.signIn("ann@example.com", "secret12")
        val screenHeight = login.window.decorView.height
        for (field in listOf(login.getBinding().inputEmail, login.getBinding().inputPassword, login.getBinding().buttonSignIn)) {
            // Each field must be shown, have a nonzero height and end within the window; the
            // failure message carries its id, top and height.
            val top = IntArray(2).also { field.getLocationInWindow(it) }[1]
            assertTrue("${field.id} at $top, ${field.height} px", field.isShown && field.height > 0 && top + field.height <= screenHeight)
        }

        val host = run.start()
        val modules = host.find<DashboardFragment>()!!.requireView().findViewById<View>(R.id.composeView)
        // The compose view must be taller than a fifth of the log-in window's height, for example
        // above 384 px when that height is 1920 px.
        assertTrue("${modules.height} px", modules.height > screenHeight / 5)
    }
}
