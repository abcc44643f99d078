/*
 * Signs in through run.signIn against an account registered on the backend. A correct password
 * finishes the login activity, leaves the e-mail and an access token in the account manager, and
 * triggers a UserQuery call. A wrong password keeps the activity open with Error in
 * authErrorLabel, while the host still holds app.start.BaseFragment.
 */
package pl.lanvovio.dietandtraining.ui.authentication.login

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.AppRun

/** Log in with e-mail and password from the start screen's sign-in button. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun registeredUserLogsInAndIsSignedIn() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        val login = run.signIn("ann@example.com", "secret12")

        assertTrue(login.isFinishing)
        val account = run.app.appComponent.accountManager()
        assertEquals("ann@example.com", account.currentUser?.email)
        // The UserQuery call shows that the app fetched the user after it received the token.
        assertTrue(account.getAccessToken() != null && "GraphQL UserQuery" in run.backend.calls())
    }

    @Test
    fun wrongPasswordIsAnsweredOnTheLoginScreen() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        val login = run.signIn("ann@example.com", "wrong-pass")

        assertFalse(login.isFinishing)
        assertEquals("Error", login.getBinding().authErrorLabel.text.toString())
        // run.host holds the start activity, whose fragments must still include the start screen.
        assertTrue(run.host.get().supportFragmentManager.fragments.any { it is app.start.BaseFragment })
    }
}
