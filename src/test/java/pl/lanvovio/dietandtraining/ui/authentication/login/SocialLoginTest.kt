/*
 * Signs in with Google and Facebook from LoginActivity. loginScreen reaches that activity by
 * tapping onboardingSecondButton on the started host and opening the activity the tap launched.
 * Each test registers the account under a provider prefix plus the token that the provider's
 * answer later carries, with an empty password. For Google, the picker must be started for result
 * and is then handed a success status and an account. For Facebook, the first tap alone must
 * neither finish the login nor call FacebookAuth; the token then arrives through onActivityResult
 * with LoginManager's request code.
 */
package pl.lanvovio.dietandtraining.ui.authentication.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R

/** Log in with Google or Facebook from the log-in screen; the account the provider names is signed in. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    private fun loginScreen(): LoginActivity {
        val host = run.start()
        host.findViewById<View>(R.id.onboardingSecondButton).performClick()
        run.idle()
        // nextStartedActivity returns the intent the tap started, which run.open turns into a
        // running LoginActivity.
        return run.open(LoginActivity::class.java, shadowOf(host).nextStartedActivity)
    }

    @Test
    fun googleAccountChosenInThePickerIsSignedIn() {
        run.backend.register("google:google-id-token-ann", "", "Ann")
        val login = loginScreen()

        login.getBinding().buttonGoogle.performClick()
        // nextStartedActivityForResult keeps the started intent, which receiveResult below needs
        // in order to route the answer back to the login screen.
        val picker = shadowOf(login).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", picker.intent.component?.className)

        // The picker answers as Play services does: a status and the chosen account with its id token.
        val account = GoogleSignInAccount.zab("1", "google-id-token-ann", "ann@example.com", "Ann", "Ann", null, null, 0L, "1", emptySet<com.google.android.gms.common.api.Scope>())
        // The account carries the same token string used in the registration key above, so the
        // backend finds that account.
        val answer = Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount", account)
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, answer)
        run.idle()

        assertTrue(login.isFinishing)
        assertTrue("GraphQL GoogleAuth" in run.backend.calls())
        assertTrue(run.app.appComponent.accountManager().getAccessToken() != null)
    }

    @Test
    fun facebookLoginFailsWithoutItsAppAndSignsInWithTheTokenItReturns() {
        // The key pairs the facebook prefix with the token that the answer below returns.
        run.backend.register("facebook:fb-token-ann", "", "Ann")
        val login = loginScreen()

        login.getBinding().buttonFacebook.performClick()
        run.idle()
        assertFalse(login.isFinishing)
        assertFalse("GraphQL FacebookAuth" in run.backend.calls())

        val answer = Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "fb-token-ann").putExtra(LoginManager.EXTRA_USER_ID, "7")
        // callOnActivityResult passes the answer straight to onActivityResult with LoginManager's
        // request code.
        shadowOf(login).callOnActivityResult(LoginManager.LOGIN_REQUEST_CODE, Activity.RESULT_OK, answer)
        run.idle()

        assertTrue(login.isFinishing)
        assertTrue("GraphQL FacebookAuth" in run.backend.calls())
    }
}
