/*
 * Walks a new user from the questionnaire through the paywall to registration. OnboardingWalk
 * answers every question, and the summary loading activity opens the paywall. PlayStoreStandIn
 * offers two subscriptions and approves the pending purchase. Results are then handed back one
 * screen at a time, after which the questionnaire starts RegisterActivity. Filling in and sending
 * its form must sign the user in and store the name on the backend.
 */
package pl.lanvovio.dietandtraining.ui.authentication.register

import android.app.Activity
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStoreStandIn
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
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingWalk
import pl.lanvovio.dietandtraining.ui.onboarding.screens.summary.loading.OnboardingLoadingActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

/** After the questionnaire and a plan bought on the paywall, the new user registers and is signed in. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    private val run = AppRun()

    @After
    fun stop() {
        // PlayStoreStandIn is used only through calls on the class itself, so it is reset after
        // each test.
        run.stop()
        PlayStoreStandIn.reset()
    }

    @Test
    fun planBoughtAfterOnboardingLeadsToRegistrationWhichSignsTheUserIn() {
        // The products are added before any screen opens, so they exist by the time the paywall
        // starts.
        PlayStoreStandIn.addProduct("workout_monthly", BillingClient.SkuType.SUBS, "Monthly", 29_990_000, "USD", "P1M", "")
        PlayStoreStandIn.addProduct("workout_yearly", BillingClient.SkuType.SUBS, "Yearly", 149_990_000, "USD", "P1Y", "")
        val walk = OnboardingWalk(run)
        walk.answerAll()
        val summaryIntent = shadowOf(walk.onboarding).nextStartedActivity
        val loading = run.open(OnboardingLoadingActivity::class.java, summaryIntent)
        // idle(60) gives the loading screen time to start the paywall, whose intent is read next.
        run.idle(60)
        val pricingIntent = shadowOf(loading).nextStartedActivity

        // The store's purchase sheet covers the paywall while the user confirms.
        val controller = Robolectric.buildActivity(PricingActivity::class.java, pricingIntent).setup()
        val paywall = controller.get()
        run.idle()
        paywall.findViewById<View>(R.id.startPlanBtn).performClick()
        run.idle(10)
        // Pausing while the purchase is approved and resuming afterwards lets the paywall handle
        // the approval on resume, after which it must finish with RESULT_OK.
        controller.pause()
        PlayStoreStandIn.approvePendingPurchase()
        run.idle(5)
        controller.resume()
        run.idle()
        assertTrue(paywall.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)

        // The results travel back as the system hands them: paywall -> summary -> questionnaire.
        shadowOf(loading).receiveResult(pricingIntent, Activity.RESULT_OK, null)
        shadowOf(walk.onboarding).receiveResult(summaryIntent, Activity.RESULT_OK, null)
        run.idle()
        val registerIntent = shadowOf(walk.onboarding).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, registerIntent.component?.className)

        val register = run.open(RegisterActivity::class.java, registerIntent)
        // The binding gives direct access to the form's fields.
        val form = register.binding
        form.inputName.setText("Ann")
        form.inputEmail.setText("ann@example.com")
        form.inputPassword.setText("secret12")
        form.rememberCheckBox.isChecked = true
        form.buttonSignUp.performClick()
        run.idle()

        assertEquals("ann@example.com", run.app.appComponent.accountManager().currentUser?.email)
        // The name typed into the form is what the backend must store for the account.
        assertEquals("Ann", run.backend.accountState("ann@example.com")["name"])
    }
}
