package pl.lanvovio.dietandtraining.ui.authentication.login

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity

/** Log in with e-mail and password from the start screen's sign-in button. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    private fun signIn(email: String, password: String): Pair<NavigationActivity, LoginActivity> {
        val host = run.start()
        host.findViewById<View>(R.id.onboardingSecondButton).performClick()
        run.idle()
        // The log-in screen covers the host, which stops as it would on a device.
        run.host.pause().stop()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        login.getBinding().inputEmail.setText(email)
        login.getBinding().inputPassword.setText(password)
        login.getBinding().buttonSignIn.performClick()
        run.idle()
        return host to login
    }

    @Test
    fun registeredUserLogsInAndIsSignedIn() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        val (host, login) = signIn("ann@example.com", "secret12")

        assertTrue(login.isFinishing)
        val account = run.app.appComponent.accountManager()
        assertEquals("ann@example.com", account.currentUser?.email)
        assertTrue(account.getAccessToken() != null && "GraphQL UserQuery" in run.backend.calls())
    }

    @Test
    fun wrongPasswordIsAnsweredOnTheLoginScreen() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        val (host, login) = signIn("ann@example.com", "wrong-pass")

        assertFalse(login.isFinishing)
        assertEquals("Error", login.getBinding().authErrorLabel.text.toString())
        assertTrue(host.supportFragmentManager.fragments.any { it is app.start.BaseFragment })
    }
}
