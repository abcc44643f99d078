/*
 * Follows one fasting notification setting from an account where it is off to a posted
 * notification. Before sign-in, the backend receives the value "0" through a GraphQL mutation.
 * Opening the fasting screen enqueues a refresh worker, which the test runs itself with the app's
 * worker factory. The test then turns the switch on and waits for the backend to store "1". Next
 * it starts a fast with the third plan and expects one enqueued notification work under the type's
 * tag. Finally it runs a notification worker and reads the posted title. Each step relies on the
 * state left by the one before.
 */
package pl.lanvovio.dietandtraining.fasting

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.fasting6.FastingNotificationType
import lannemex.LanneMexAdapter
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
import pl.lanvovio.dietandtraining.architecture.valtaria.notifications.ValtaRiaNotificationWorker
import pl.lanvovio.dietandtraining.architecture.valtaria.refresh.ValtaRiaDataRefreshWorker
import pl.lanvovio.dietandtraining.profile.find
import pl.lanvovio.dietandtraining.profile.graphQl
import pl.lanvovio.dietandtraining.profile.openTab
import pl.lanvovio.dietandtraining.profile.waitFor
import pl.lanvovio.dietandtraining.valtaria.SaveValtaRiaSettingMutation
import profile.ProfileScreenFragment
import zendara.ZendaRaSettingsScreen

/**
 * The fasting notification settings: a notification the account had off is turned on, kept on the stand-in, scheduled
 * when a fast starts, and its worker posts it.
 */
@RunWith(RobolectricTestRunner::class)
class FastingNotificationsTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Measures and lays out the list in a fixed 1080 x 4000 pixel frame so its rows exist as
     * children; getChildAt sees only rows that layout has bound.
     */
    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** Taps the dashboard's fasting card; the intro shows on the first visit and is skipped. */
    private fun openFasting(root: View) {
        // Re-evaluated on every call, since the semantics tree changes as the dashboard composes.
        // The card matches when its text entries joined with ", " equal exactly "Fasting time",
        // meaning a single entry.
        fun card() = views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString() == "Fasting time" }
        assertTrue(run.waitFor { card() != null })
        card()!!.config[SemanticsActions.OnClick].action!!.invoke()
        run.idle()
        // Safe call, because closeButton is absent once the intro has been seen, as on the second
        // visit further down.
        root.findViewById<View>(R.id.closeButton)?.performClick()
        run.idle(10)
    }

    @Test
    fun notificationTurnedOnIsKeptScheduledWithTheFastAndPosted() {
        // The returned token authorises the GraphQL call below.
        val token = run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        // Turned off earlier on another device.
        run.graphQl(token, "SaveValtaRiaSetting", SaveValtaRiaSettingMutation.QUERY_DOCUMENT,
            """{"key":"notification:oneHourBeforeFastingEnds","value":"0"}""")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        val root = activity.window.decorView

        // The fasting screen schedules the refresh of the fasting data, which brings the account's settings; it runs here
        // as WorkManager runs it on a device.
        openFasting(root)
        // The refresh is enqueued as unique work; exactly one ENQUEUED entry must exist, or single
        // throws.
        val refresh = WorkManager.getInstance(run.app).getWorkInfosForUniqueWork("fasting_data_refresh_worker").get()
            .single { it.state == WorkInfo.State.ENQUEUED }
        // setId reuses the enqueued work's id. The app's worker factory is passed so the worker is
        // built the same way the app builds it.
        val refreshed = TestListenableWorkerBuilder.from(run.app, ValtaRiaDataRefreshWorker::class.java).setId(refresh.id)
            .setWorkerFactory(run.app.workManagerConfiguration.workerFactory).build().startWork()
        assertTrue(run.waitFor { refreshed.isDone })
        // Anything but Success would leave the settings unrefreshed, making the switch check below
        // meaningless.
        assertTrue(refreshed.get() is ListenableWorker.Result.Success)
        activity.onBackPressedDispatcher.onBackPressed()
        run.idle(10)

        // The reminders list of the settings opens the fasting notifications (SettingsPagesTest walks that menu).
        run.openTab(activity, 4)
        // Opened on the fragment directly instead of through the settings menu.
        activity.find<ProfileScreenFragment>()!!.openValtaRiaReminders()
        run.idle(20)
        // endsWith, because the settings screen is the last entry of the screen path.
        assertTrue(run.screen(activity).endsWith("zendara.ZendaRaSettingsScreen"))
        val list = laidOut(activity.find<ZendaRaSettingsScreen>()!!.requireView().findViewById(R.id.notificationsList))
        // Rows are matched by title text; single fails if the title is missing or appears twice.
        val switch = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvTitle).text.toString() == "Hour to complete fasting title" }
            .findViewById<CompoundButton>(R.id.notificationSwitch)
        // Unchecked shows that the refresh brought in the "0" saved before sign-in.
        assertFalse(switch.isChecked)
        switch.performClick()
        // Saving happens after the click returns, so the test polls the backend's fastingSettings
        // map until the key reads "1".
        assertTrue(run.waitFor { (run.backend.accountState("ann@example.com")["fastingSettings"] as Map<*, *>)["notification:oneHourBeforeFastingEnds"] == "1" })

        // A fast started with the 18:6 plan schedules the notification.
        activity.onBackPressedDispatcher.onBackPressed()
        run.openTab(activity, 2)
        openFasting(root)
        root.findViewById<View>(R.id.btnFastingConfig).performClick()
        run.idle(10)
        // Row index 2 is the 18:6 plan, as FastingTest checks by its texts.
        laidOut(views(root).filterIsInstance<RecyclerView>().single { it.adapter is LanneMexAdapter }).getChildAt(2).performClick()
        run.idle(10)
        root.findViewById<View>(R.id.btnControl).performClick()
        run.idle(10)
        // Confirm is tapped as long as it is shown, however many tip pages come before the fast
        // starts. The safe call covers the button leaving the tree.
        while (root.findViewById<View>(R.id.confirmButton)?.isShown == true) {
            root.findViewById<View>(R.id.confirmButton).performClick()
            run.idle(10)
        }
        val scheduled = WorkManager.getInstance(run.app).getWorkInfosByTag(FastingNotificationType.HOUR_TO_COMPLETE_FASTING.name).get()
        // (WorkManager outlives the app between tests, so work of an earlier test may be listed, cancelled.)
        assertEquals(1, scheduled.count { it.state == WorkInfo.State.ENQUEUED })

        // Built with the worker's own request builder, so its input data is what
        // createRequestBuilder produces for this type. Running it directly skips any scheduled
        // delay.
        val request = ValtaRiaNotificationWorker.createRequestBuilder(FastingNotificationType.HOUR_TO_COMPLETE_FASTING).build()
        TestListenableWorkerBuilder.from(run.app, request).build().startWork().get()
        val posted = shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications
        // "android.title" is the key of Notification.EXTRA_TITLE; exactly one notification, with
        // this title, must be posted.
        assertEquals(listOf("Notification hour to complete fasting title"), posted.map { it.extras.getCharSequence("android.title").toString() })
    }
}
