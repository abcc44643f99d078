/*
 * Covers the rows of the settings screen. Each test calls openSettings, which signs in, opens the
 * profile tab and fires the toolbar's action_settings item. The test then taps a row by its
 * visible title with tapRow. The terms row loads a page on the front host, which openSettings
 * points at the backend's base URL. The messages row fills a RecyclerView from the backend, shows
 * a retry button while offline and loads after a retry once online. The reminders row opens a menu
 * whose live-notifications row resumes LorviRexSettingsFragment.
 */
package pl.lanvovio.dietandtraining.profile

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.lorvirex.LorviRexSettingsFragment
import app.messages.MessagesFragment
import app.settings.SettingsScreenFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.subsettings.ReminderSettingsFragment
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import userprofile.ProfileFragment
import webview.WebViewFragment

/** The settings screen's rows, reached from the profile's settings action, open their pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    /**
     * Lists every view under v in depth-first pre-order, with v itself first; both helpers below
     * search through it.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Signs in, opens the profile tab and its settings action. */
    private fun openSettings(): FragmentActivity {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        // Points the front host at the backend, so pages built from it resolve against the
        // backend's base URL.
        run.app.appComponent.hostManager().setFrontUrl(run.backend.baseUrl())
        val activity = run.start()
        run.openTab(activity, 4)
        val toolbar = views(activity.find<ProfileFragment>()!!.requireView()).filterIsInstance<Toolbar>()
            .first { it.menu.findItem(R.id.action_settings) != null }
        toolbar.menu.performIdentifierAction(R.id.action_settings, 0)
        run.idle()
        return activity
    }

    /** Taps the settings row showing [title], as the user sees it in the laid out list. */
    private fun tapRow(activity: FragmentActivity, title: String, root: View = activity.find<SettingsScreenFragment>()!!.requireView()) {
        // Measuring and laying out at 1080 by 1920 pixels gives the rows real sizes; without this,
        // heights stay 0 and the height filter below matches nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // single requires exactly one shown, laid-out TextView with this title, so hidden copies
        // are ignored but two visible ones fail the test.
        val row = views(root).filterIsInstance<TextView>()
            .single { it.text.toString() == title && it.isShown && it.height > 0 }
        (row.parent as View).performClick()
        run.idle()
    }

    @Test
    fun termsRowOpensTheTermsPageOfTheFrontHost() {
        val activity = openSettings()
        tapRow(activity, activity.getString(R.string.terms_link_title))

        val web = views(activity.find<WebViewFragment>()!!.requireView()).filterIsInstance<WebView>().single()
        // The WebView's last loaded URL must be on the host set by setFrontUrl in openSettings.
        assertEquals(run.backend.baseUrl() + "/terms-of-service-android", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun messagesRowShowsTheStandInsMessages() {
        val activity = openSettings()
        tapRow(activity, activity.getString(R.string.messages_title))

        val list = activity.find<MessagesFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Messages load in the background, so waitFor polls 32 times, each 200 ms apart, and
        // returns false if the adapter is still empty after about 8 seconds.
        assertTrue(run.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        // The list must be laid out before the RecyclerView creates child views for its items;
        // until then childCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Each row becomes the texts of its TextViews joined by " | "; for example, a title and a
        // body give "Welcome | Pick your first program.".
        val rows = (0 until list.childCount).map { i -> views(list.getChildAt(i)).filterIsInstance<TextView>().joinToString(" | ") { it.text } }
        assertEquals(listOf("Welcome | Pick your first program."), rows)
    }

    @Test
    fun messagesWithoutNetworkShowTheErrorUntilRetriedOnline() {
        val activity = openSettings()
        // The shadow of the system ConnectivityManager lets the test set the active network.
        val connectivity = shadowOf(run.app.getSystemService(ConnectivityManager::class.java))
        // The current network is saved before it is cleared, so it can be put back for the retry.
        val online = run.app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network, the messages screen is expected to show retryButton instead of
        // the list.
        connectivity.setActiveNetworkInfo(null)
        tapRow(activity, activity.getString(R.string.messages_title))

        val screen = activity.find<MessagesFragment>()!!.requireView()
        val retry = screen.findViewById<View>(R.id.retryButton)
        assertTrue(retry.isShown)
        assertFalse(screen.findViewById<View>(R.id.recyclerView).isShown)

        // The network is restored before the retry; itemCount == 1 then confirms that the single
        // message loaded and that the retry button was hidden.
        connectivity.setActiveNetworkInfo(online)
        retry.performClick()
        assertTrue(run.waitFor { screen.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 1 })
        assertFalse(retry.isShown)
    }

    @Test
    fun remindersRowListsTheReminderScreensAndOpensTheLiveOnes() {
        val activity = openSettings()
        tapRow(activity, activity.getString(R.string.reminders_settings_title))

        val menu = activity.find<ReminderSettingsFragment>()!!.requireView()
        // tapRow is given the reminder menu's root, so the layout pass and the search happen in
        // that screen rather than in the settings screen.
        tapRow(activity, activity.getString(R.string.live_notifications_settings_title), menu)
        // isResumed shows that the live-notifications screen reached the resumed state, not just
        // that it was added.
        assertTrue(activity.find<LorviRexSettingsFragment>()!!.isResumed)
    }
}
