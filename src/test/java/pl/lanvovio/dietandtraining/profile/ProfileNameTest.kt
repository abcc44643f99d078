package pl.lanvovio.dietandtraining.profile

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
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

/** From the profile's settings action, the user edits the name; the stand-in keeps it and the screen shows it. */
@RunWith(RobolectricTestRunner::class)
class ProfileNameTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun newNameIsSavedAndShown() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.openTab(activity, 4)

        val toolbar = toolbars(activity.find<ProfileFragment>()!!.requireView()).first { it.menu.findItem(R.id.action_settings) != null }
        toolbar.menu.performIdentifierAction(R.id.action_settings, 0)
        run.idle()
        val settings = activity.find<UserProfileSettingsFragment>()!!
        assertEquals("Ann", settings.requireView().findViewById<TextView>(R.id.statText).text.toString())

        settings.requireView().findViewById<View>(R.id.avatar).performClick()
        run.idle(10)
        val dialog = activity.find<NameChangeDialogFragment>()!!.dialog as AlertDialog
        editTexts(dialog.window!!.decorView).single().setText("Annie")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.idle()

        assertEquals("Annie", settings.requireView().findViewById<TextView>(R.id.statText).text.toString())
        assertEquals("Annie", run.backend.accountState("ann@example.com")["name"])
    }

    private fun toolbars(v: View): List<Toolbar> =
        (if (v is Toolbar) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { toolbars(g.getChildAt(it)) } } ?: emptyList())

    private fun editTexts(v: View): List<EditText> =
        (if (v is EditText) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { editTexts(g.getChildAt(it)) } } ?: emptyList())
}
