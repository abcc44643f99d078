/*
 * Starts the app signed out through AppRun and checks that the visible fragment path is
 * app.start.BaseFragment with the sign-in button shown. It then taps the button and reads the next
 * started intent from Robolectric's shadow to check that it targets LoginActivity.
 */
package pl.lanvovio.dietandtraining

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.ui.authentication.login.LoginActivity
import org.robolectric.Shadows.shadowOf

/** The launcher of a signed-out user shows the start screen, whose sign-in button opens the log-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun signedOutStartShowsTheStartScreen() {
        val host = run.start()
        assertEquals("app.start.BaseFragment", run.screen(host))
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.onboardingSecondButton).visibility)

        host.findViewById<View>(R.id.onboardingSecondButton).performClick()
        // Idling lets the click's posted work run before the started intent is read.
        run.idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
