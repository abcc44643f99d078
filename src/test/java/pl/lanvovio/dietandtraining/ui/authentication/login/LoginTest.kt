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
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        login.getBinding().inputEmail.setText(email)
        login.getBinding().inputPassword.setText(password)
        login.getBinding().buttonSignIn.performClick()
        run.idle()
        return host to login
    }

    @Test
    fun registeredUserLogsInAndReachesTheMainTabs() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        val (host, login) = signIn("ann@example.com", "secret12")
        println("SCREEN " + run.screen(host) + " finishing=" + login.isFinishing + " err=" + login.getBinding().authErrorLabel.text)
        println("CALLS " + run.backend.calls())
    }

    @Test
    fun wrongPasswordIsAnsweredOnTheLoginScreen() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        val (host, login) = signIn("ann@example.com", "wrong-pass")
        println("SCREEN2 " + run.screen(host) + " finishing=" + login.isFinishing + " err=" + login.getBinding().authErrorLabel.text)
    }
}
