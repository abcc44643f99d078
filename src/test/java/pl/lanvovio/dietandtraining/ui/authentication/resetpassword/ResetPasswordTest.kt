/*
 * Walks the app from its start screen to the reset-password screen, tapping through each screen
 * the way a user would. Each next activity is built from the intent the previous one started. The
 * test types an address, sends it and idles the run. It then checks that the backend recorded the
 * password-reset operation and that the success layout became visible.
 */
package pl.lanvovio.dietandtraining.ui.authentication.resetpassword

import android.view.View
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
import pl.lanvovio.dietandtraining.ui.authentication.login.LoginActivity

/** Reset password, reached from the log-in screen's "forgot password" link. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun resetLinkIsRequestedForTheEmailAndConfirmed() {
        val host = run.start()
        host.findViewById<View>(R.id.onboardingSecondButton).performClick()
        run.idle()
        // Robolectric only records the intent an activity starts and does not open the next
        // screen, so the test builds the log-in screen from that intent.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        login.getBinding().buttonForgotPassword.performClick()
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()

        reset.binding.inputEmail.setText("ann@example.com")
        reset.binding.buttonSend.performClick()
        // The screen holds the answer back for two seconds.
        run.idle(120)

        assertTrue("GraphQL AuthPasswordReset" in run.backend.calls())
        assertEquals(View.VISIBLE, reset.binding.layoutSuccess.visibility)
    }
}
