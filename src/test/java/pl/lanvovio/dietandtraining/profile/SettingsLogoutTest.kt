/*
 * Logs out through the settings screen, opened from the profile toolbar's action_settings item.
 * The test checks that the settings screen shows the signed-in e-mail, taps logoutView and
 * confirms the latest AlertDialog with its positive button. It then verifies that the account
 * manager reports the user as logged out. Finally it checks that a freshly started host shows
 * app.start.BaseFragment.
 */
package pl.lanvovio.dietandtraining.profile

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.settings.SettingsScreenFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import userprofile.ProfileFragment

/** From the profile's settings action, the user logs out: the account is forgotten and the app starts on its start screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsLogoutTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun logoutFromSettingsLeadsToTheStartScreen() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.openTab(activity, 4)

        // The profile view may hold several toolbars, so the first one whose menu has
        // action_settings is used; first throws if none has it.
        val toolbar = toolbars(activity.find<ProfileFragment>()!!.requireView()).first { it.menu.findItem(R.id.action_settings) != null }
        // performIdentifierAction runs the menu item as a tap on it would.
        toolbar.menu.performIdentifierAction(R.id.action_settings, 0)
        run.idle()
        val settings = activity.find<SettingsScreenFragment>()!!
        assertEquals("ann@example.com", settings.requireView().findViewById<TextView>(R.id.tvEmail).text.toString())

        settings.requireView().findViewById<View>(R.id.logoutView).performClick()
        run.idle(10)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.idle()

        // The account manager is taken from the app's component.
        assertFalse(run.app.appComponent.accountManager().isLoggedIn)
        // run.start() launches a new host, and run.screen names the fragment it ends up showing.
        assertEquals("app.start.BaseFragment", run.screen(run.start()))
    }

    /**
     * Collects every Toolbar under v depth first, with v itself first.
     */
    private fun toolbars(v: View): List<Toolbar> =
        (if (v is Toolbar) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { toolbars(g.getChildAt(it)) } } ?: emptyList())
}
