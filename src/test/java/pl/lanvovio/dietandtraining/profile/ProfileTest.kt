/*
 * Checks the profile tab against an account whose onboarding settings are seeded through a direct
 * GraphQL call before sign-in. Both tests seed a start weight of 80 kg and a goal of 70 kg. In the
 * first test, the bmiText view must show the registered name and the goal button must open
 * AddMeasurementDialogFragment in kilograms. A valid entry is echoed in a toast, stored as a
 * second weight and moves the goal progress bar. In the second test, an entry above the range
 * shows the inline error and leaves the stored weights at one.
 */
package pl.lanvovio.dietandtraining.profile

import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import userprofile.ProfileFragment

/**
 * The profile tab shows the account's name from the stand-in; a weight entered from its weight card is kept and
 * moves the goal's progress, one out of range is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun profileShowsTheNameAndKeepsAnAddedWeight() {
        // register returns the account's token, which graphQl sends as the X-Authentication header
        // so that the seeding acts as that account.
        val token = run.backend.register("ann@example.com", "secret12", "Ann")
        // Onboarding on another device stored a start weight and a goal in kilograms.
        run.graphQl(token, "SaveOnboardingSettings", "mutation SaveOnboardingSettings(\$w: W, \$g: W) { me { saveOnboardingSettings(sex: \"female\", weight: \$w, goalWeight: \$g) { __typename } } }",
            """{"w":{"unit":"kg","value":80},"g":{"unit":"kg","value":70}}""")
        // Sign-in comes after the seeding, so the profile the app loads already carries the
        // kilogram unit and both weights.
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.openTab(activity, 4)

        val profile = activity.find<ProfileFragment>()!!
        // The name is read from the view with id bmiText, so this assertion ties that id to the
        // account's name.
        assertEquals("Ann", profile.requireView().findViewById<TextView>(R.id.bmiText).text.toString())

        // The weight card's goal button asks the presenter for a new weight in the profile's unit.
        profile.requireView().findViewById<android.view.View>(R.id.btnGoal).performClick()
        run.idle(10)
        // This is the dialog's root view; its unit label must match the unit seeded at onboarding.
        val dialog = activity.find<app.measurement.ui.AddMeasurementDialogFragment>()!!.requireView()
        assertEquals("kg", dialog.findViewById<TextView>(R.id.tvUnit).text.toString())
        dialog.findViewById<EditText>(R.id.etWeight).setText("78.5")
        dialog.findViewById<android.view.View>(R.id.btnSave).performClick()
        run.idle()

        // The latest toast repeats the entered value exactly as typed.
        assertEquals("78.5", ShadowToast.getTextOfLatestToast())
        // Two weights are expected: the onboarding start weight plus the one just saved, while the
        // refused case below stays at 1.
        assertEquals(2, run.backend.accountState("ann@example.com")["weights"])
        // From 80 towards 70 kg, 78.5 is 15% of the way.
        assertEquals(15, profile.requireView().findViewById<android.widget.ProgressBar>(R.id.pbWeightGoal).progress)
    }

    @Test
    fun weightOutsideTheRangeIsRefusedInTheDialogAndNotSent() {
        val token = run.backend.register("ann@example.com", "secret12", "Ann")
        run.graphQl(token, "SaveOnboardingSettings", "mutation SaveOnboardingSettings(\$w: W, \$g: W) { me { saveOnboardingSettings(sex: \"female\", weight: \$w, goalWeight: \$g) { __typename } } }",
            """{"w":{"unit":"kg","value":80},"g":{"unit":"kg","value":70}}""")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.openTab(activity, 4)

        activity.find<ProfileFragment>()!!.requireView().findViewById<android.view.View>(R.id.btnGoal).performClick()
        run.idle(10)
        val dialog = activity.find<app.measurement.ui.AddMeasurementDialogFragment>()!!.requireView()
        // 250 is above the upper bound of the 30 to 200 kg range checked below.
        dialog.findViewById<EditText>(R.id.etWeight).setText("250")
        dialog.findViewById<android.view.View>(R.id.btnSave).performClick()
        run.idle()

        val error = dialog.findViewById<TextView>(R.id.tvInputError)
        assertTrue(error.isShown)
        // The expected message is built from the same string resource with 30, 200 and kg, so the
        // check follows the resource's wording.
        assertEquals(activity.getString(R.string.measurement_range_error, 30, 200, "kg"), error.text.toString())
        // The count is still only the onboarding weight, so the refused value never reached the
        // backend.
        assertEquals(1, run.backend.accountState("ann@example.com")["weights"])
    }
}
