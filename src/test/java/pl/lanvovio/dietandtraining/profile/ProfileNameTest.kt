/*
 * Drives a name change under Robolectric for a registered, signed-in account. The test opens the
 * profile tab, taps the header avatar to reach UserProfileSettingsFragment, then taps that
 * screen's avatar to raise NameChangeDialogFragment. It types the new name into the dialog's only
 * EditText and confirms it. It then checks both the settings screen's statText and the backend's
 * stored name. Each tap is followed by a run.idle call before the next fragment or view lookup.
 */
package pl.lanvovio.dietandtraining.profile

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import profile.NameChangeDialogFragment
import profile.UserProfileSettingsFragment
import userprofile.ProfileFragment

/** From the avatar in the profile's header, the user edits the name; the stand-in keeps it and the screen shows it. */
@RunWith(RobolectricTestRunner::class)
class ProfileNameTest {

    /**
     * JUnit makes a new instance for every test method, so each test gets its own AppRun, which
     * stopBackend stops afterwards.
     */
    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun newNameIsSavedAndShown() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.openTab(activity, 4)

        // The statText assertion below expects the settings screen reached from this avatar to
        // show the registered name.
        activity.find<ProfileFragment>()!!.requireView().findViewById<View>(R.id.avatarView).performClick()
        run.idle()
        val settings = activity.find<UserProfileSettingsFragment>()!!
        assertEquals("Ann", settings.requireView().findViewById<TextView>(R.id.statText).text.toString())

        settings.requireView().findViewById<View>(R.id.avatar).performClick()
        run.idle(10)
        // The fragment's dialog is cast to AlertDialog so that its positive button can be fetched.
        val dialog = activity.find<NameChangeDialogFragment>()!!.dialog as AlertDialog
        // The EditText is found by walking the dialog window's view tree, and single() fails the
        // test unless there is exactly one.
        editTexts(dialog.window!!.decorView).single().setText("Annie")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.idle()

        assertEquals("Annie", settings.requireView().findViewById<TextView>(R.id.statText).text.toString())
        // Checks that the backend kept the change as well as the screen showing it.
        assertEquals("Annie", run.backend.accountState("ann@example.com")["name"])
    }

    /**
     * Collects every EditText under v depth first, with v itself first; a view that is not a
     * ViewGroup contributes only itself or nothing.
     */
    private fun editTexts(v: View): List<EditText> =
        (if (v is EditText) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { editTexts(g.getChildAt(it)) } } ?: emptyList())
}
