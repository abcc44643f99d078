/*
 * Stores a Google sign-in account holding the fitness read and write scopes and inserts step data
 * points through the Fitness history client, then opens the profile tab and inspects the
 * FitActivitiesView's tabs and bar charts. The second test starts with no stored account, turns
 * the sync switch on, follows SynchronizationActivity to Google's sign-in screen, then stores the
 * account, returns RESULT_OK and pauses and resumes the host before waiting for the chart. The
 * stored account is handled before run.stop in the teardown.
 */
package pl.lanvovio.dietandtraining.profile

import android.accounts.Account
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.github.mikephil.charting.charts.BarChart
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.material.tabs.TabLayout
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelririo.ActivityChartType
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.fitactivities.FitActivitiesView
import pl.lanvovio.dietandtraining.ui.sync.SynchronizationActivity
import userprofile.ProfileFragment

/** Activities that Google Fit recorded on the device this week show in the profile's activity card, one chart a type, day by day. */
@RunWith(RobolectricTestRunner::class)
class FitActivitiesTest {

    private val run = AppRun()
    /**
     * The same two scopes are requested and stored together in grantFitAccess.
     */
    private val read = Scope("https://www.googleapis.com/auth/fitness.activity.read")
    private val write = Scope("https://www.googleapis.com/auth/fitness.activity.write")

    /** Play services keeps the signed-in Google account for the process; the next test starts without one. */
    @After
    fun stop() {
        zbn.zba(run.app).zbb()
        run.stop()
    }

    @Test
    fun stepsOfTheLastSevenDaysShowInTheProfile() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val account = grantFitAccess()
        val today = LocalDate.now()
        // Eight days back lies outside the seven charted days, so 9999 must appear nowhere.
        recordSteps(account, today.minusDays(8), 9999)
        recordSteps(account, today.minusDays(3), 3000)
        recordSteps(account, today.minusDays(1), 6000)
        // Two records today add up to 4000, the chart's last entry.
        recordSteps(account, today, 2500)
        recordSteps(account, today, 1500)

        val activity = run.start()
        run.openTab(activity, 4)
        val card = activity.find<ProfileFragment>()!!.requireView().findViewById<FitActivitiesView>(R.id.fitActivitiesView)
        // firstOrNull lets the wait go on while no chart exists yet.
        assertTrue(run.waitFor { card.all<BarChart>().firstOrNull()?.data != null })

        val tabs = card.all<TabLayout>().single()
        // One tab per ActivityChartType value, in enum order, titled from its string resource.
        assertEquals(ActivityChartType.values().map { activity.getString(it.title) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val steps = card.all<BarChart>().first()
        // Entries run from six days ago to today: three days back is index 3, yesterday index 5,
        // today index 6.
        assertEquals(listOf(0f, 0f, 0f, 3000f, 0f, 6000f, 4000f), steps.data.dataSets.single().let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } })
        val texts = (steps.parent as View).all<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), "4000" in texts)
        // The average over seven days is 13000 / 7 = 1857.14, shown as 1857.
        assertTrue(texts.toString(), activity.getString(R.string.num_days_score, 7, 1857, activity.getString(ActivityChartType.STEPS.averageUnit)) in texts)
    }

    @Test
    fun switchingSyncOnAsksGoogleForTheFitnessScopesAndShowsEmptyDaysOnceAllowed() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.openTab(activity, 4)
        val card = activity.find<ProfileFragment>()!!.requireView().findViewById<FitActivitiesView>(R.id.fitActivitiesView)
        val switch = card.all<SwitchCompat>().single()
        // With no account stored, the switch starts off.
        assertFalse(switch.isChecked)
        switch.performClick()
        run.idle()
        // Screens the tabs open on their own (an announcement) may come first.
        val explained = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.component?.className == SynchronizationActivity::class.java.name }
        val sync = run.open(SynchronizationActivity::class.java, explained.intent)
        sync.findViewById<View>(R.id.spaceLayoutButton).performClick()
        // The button starts Google's sign-in hub and finishes the sync screen.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", shadowOf(sync).nextStartedActivityForResult.intent.component?.className)
        assertTrue(sync.isFinishing)

        // The user allows it on Google's screen and comes back to the profile.
        grantFitAccess()
        // Delivers RESULT_OK for the sync screen's request back to the main activity.
        shadowOf(activity).receiveResult(explained.intent, Activity.RESULT_OK, null)
        run.host.pause().resume()
        assertTrue(run.waitFor { card.all<BarChart>().firstOrNull()?.data != null })

        assertTrue(switch.isChecked)
        val steps = card.all<BarChart>().first()
        // Nothing was recorded, so all seven days are zero.
        assertEquals(List(7) { 0f }, steps.data.dataSets.single().let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } })
        assertTrue("0" in (steps.parent as View).all<TextView>().map { it.text.toString() })
    }

    /** The user allowed the app to read and write fitness activities: Play services keeps the account with those scopes. */
    private fun grantFitAccess(): GoogleSignInAccount {
        val account = GoogleSignInAccount.fromAccountAndScopes(Account("ann@example.com", "com.google"), read, write)
        zbn.zba(run.app).zbc(GoogleSignInOptions.Builder().requestScopes(read, write).build(), account)
        return account
    }

    /** A step counter on the device records [count] steps early on [day]. */
    private fun recordSteps(account: GoogleSignInAccount, day: LocalDate, count: Int) {
        val source = DataSource.Builder().setAppPackageName("com.example.pedometer").setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(DataSource.TYPE_RAW).build()
        // One second after local midnight, converted with the system zone; the one-second point
        // stays inside that local day.
        val start = day.atTime(0, 0, 1).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val point = DataPoint.builder(source).setField(Field.FIELD_STEPS, count).setTimeInterval(start, start + 1000, TimeUnit.MILLISECONDS).build()
        // insertData returns a Task that is not awaited here.
        Fitness.getHistoryClient(run.app, account).insertData(DataSet.builder(source).add(point).build())
    }

    private inline fun <reified T : View> View.all(): List<T> = tree(this).filterIsInstance<T>()

    /**
     * Lists view first, then each child's subtree depth-first.
     */
    private fun tree(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { tree(group.getChildAt(it)) } } ?: emptyList())
}
