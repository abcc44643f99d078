/*
 * Checks that choosing the diet tab in the bottom navigation opens a WebView fragment that loads
 * the backend's /day-plan page. The test registers and signs in a user and points the front host
 * at the test backend before the activity starts. It then selects the tab and finds the visible
 * WebView. It fetches the loaded URL itself over HttpURLConnection and expects a 200 page
 * mentioning /day-plan. The After hook stops the backend held by AppRun.
 */
package pl.lanvovio.dietandtraining.diet

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.main.MainTabsFragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R

/**
 * The diet tab loads the day plan from the web front, here the stand-in (the debug menu's front host setting).
 * Robolectric's WebView fetches nothing, so the test requests the page the tab loaded, with the headers it gave.
 */
@RunWith(RobolectricTestRunner::class)
class DietTabTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    /**
     * Flattens the view tree depth-first, each parent before its children: a group with children A
     * and B gives [group, A, A's descendants, B, B's descendants], and a plain View gives a
     * one-element list.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun dietTabLoadsTheDayPlanFromTheStandIn() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        // Set before run.start(), so the host is already in place when the activity and its tabs
        // are created.
        run.app.appComponent.hostManager().setFrontUrl(run.backend.baseUrl())
        val activity = run.start()

        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        // Indexes count from zero, so 1 is the second item of the bottom navigation.
        tabs.requireView().findViewById<AHBottomNavigation>(R.id.bottomNavigation).setCurrentItem(1)
        run.idle(10)
        // The screen path is split on " > "; its second entry, the screen nested under the tabs,
        // must be the WebView fragment.
        assertEquals("webview.WebViewFragment", run.screen(activity).split(" > ")[1])

        // Hidden WebViews of other tabs may sit in the tree. Only the shown one is taken, and
        // single fails if none or more than one is visible.
        val web = shadowOf(views(tabs.requireView()).filterIsInstance<WebView>().single { it.isShown })
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith(run.backend.baseUrl() + "/day-plan"))

        val page = URL(web.lastLoadedUrl).openConnection() as HttpURLConnection
        // The extra headers passed with loadUrl are copied onto the request; orEmpty covers a load
        // made without any.
        web.lastAdditionalHttpHeaders.orEmpty().forEach { (k, v) -> page.setRequestProperty(k, v) }
        assertEquals(200, page.responseCode)
        assertTrue(page.inputStream.bufferedReader().readText().contains("/day-plan"))
    }
}
