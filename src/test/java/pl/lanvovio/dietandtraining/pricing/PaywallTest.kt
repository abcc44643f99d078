package pl.lanvovio.dietandtraining.pricing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.main.MainTabsFragment
import app.ui.list.WorkoutListAdapter
import app.workout.list.WorkoutListFragment
import app.workout.list.WorkoutListItem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStoreStandIn
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

/**
 * A locked single workout opens the paywall, which shows the plans of the stand-in's price list; only a purchase
 * that the store (the test) approves is activated on the backend and unlocks the workouts.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    private val run = AppRun()

    @After
    fun stop() {
        run.stop()
        PlayStoreStandIn.reset()
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    /**
     * Taps the first single workout of the trainings tab (through the list's row click listener: the nested rows are
     * not laid out here) and returns the paywall it starts, if any (the main tabs' first-start announcement may come
     * at any time).
     */
    private fun tapWorkout(activity: NavigationActivity): android.content.Intent? {
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        tabs.requireView().findViewById<AHBottomNavigation>(R.id.bottomNavigation).setCurrentItem(0)
        run.idle(20)
        val list = views(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is WorkoutListAdapter }
        val workout = (list.adapter as WorkoutListAdapter).currentList.filterIsInstance<WorkoutListItem.WorkoutCategory>().first().workouts.first()
        val fragment = generateSequence(listOf<Fragment>(tabs)) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<WorkoutListFragment>().single()
        while (shadowOf(activity).nextStartedActivity != null) Unit
        fragment.onCategoryClick(workout)
        run.idle(10)
        return generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == PricingActivity::class.java.name }
    }

    @Test
    fun lockedWorkoutOpensThePaywallWithTheStandInsPlans() {
        PlayStoreStandIn.addProduct("workout_monthly", BillingClient.SkuType.SUBS, "Monthly", 29_990_000, "USD", "P1M", "")
        PlayStoreStandIn.addProduct("workout_yearly", BillingClient.SkuType.SUBS, "Yearly", 149_990_000, "USD", "P1Y", "")
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val intent = tapWorkout(run.start())
        assertNotNull(intent)

        val pricing = Robolectric.buildActivity(PricingActivity::class.java, intent).setup().get()
        run.idle()
        assertEquals("app.cart.PricingTemplate1Fragment", run.screen(pricing))
        val shown = texts(pricing.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Train without limits", "Choose your plan", "Workouts Monthly", "Workouts Yearly", "Best value")))

        // Opened again, the paywall shows the step-back offer and keeps its plans for two hours: opened once more an
        // hour later, it reuses them and their age runs on.
        val preferences = run.app.appComponent.preferencesStore()
        val regular = preferences.getAll().keys.filter { it.startsWith("pref_pricing_data_") }
        Robolectric.buildActivity(PricingActivity::class.java, intent).setup()
        run.idle()
        val key = preferences.getAll().keys.single { it.startsWith("pref_pricing_data_") && it !in regular }
        val anHourAgo = System.currentTimeMillis() - 3_600_000
        val aged = preferences.getString(key, null)!!.replace(Regex("\"timestamp\":\\d+"), "\"timestamp\":$anHourAgo")
        preferences.putString(key, aged)
        Robolectric.buildActivity(PricingActivity::class.java, intent).setup()
        run.idle()
        assertEquals(aged, preferences.getString(key, null))
    }

    @Test
    fun onlyAPurchaseTheStoreApprovesUnlocksTheWorkouts() {
        PlayStoreStandIn.addProduct("workout_monthly", BillingClient.SkuType.SUBS, "Monthly", 29_990_000, "USD", "P1M", "")
        PlayStoreStandIn.addProduct("workout_yearly", BillingClient.SkuType.SUBS, "Yearly", 149_990_000, "USD", "P1Y", "")
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val main = run.start()
        val paywall = Robolectric.buildActivity(PricingActivity::class.java, tapWorkout(main)).setup()
        run.idle()
        val buy = { paywall.get().findViewById<View>(R.id.startPlanBtn).performClick(); run.idle(10) }
        val account = { run.app.appComponent.accountManager().currentAccount() }

        // The store's purchase sheet covers the paywall; the user declines it.
        buy()
        assertTrue(PlayStoreStandIn.hasPendingPurchase())
        paywall.pause()
        PlayStoreStandIn.declinePendingPurchase()
        run.idle(5)
        paywall.resume()
        run.idle()
        assertEquals(0, run.backend.accountState("ann@example.com")["services"])
        assertEquals(0, account().hasWorkoutAccess)
        assertNotNull(tapWorkout(main))

        // The user confirms the next one: the app activates it on the backend and the workouts open.
        buy()
        paywall.pause()
        PlayStoreStandIn.approvePendingPurchase()
        run.idle(5)
        paywall.resume()
        run.idle()
        assertEquals(1, run.backend.accountState("ann@example.com")["services"])
        assertEquals(1, account().hasWorkoutAccess)
        assertNull(tapWorkout(main))
    }
}
