/*
 * Registers an account, grants it 30 days of paid access on BackendStub, signs in and starts the
 * app again. It then selects bottom navigation item 4 and calls
 * onSubScreenRequested("subscreen_settings") on ProfileWrapperFragment directly. The rows of the
 * two RecyclerViews in SettingsFragment are flattened to text and compared with expected lines
 * whose end date is today plus 30 days.
 */
package pl.lanvovio.dietandtraining.access

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.main.MainTabsFragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import profile.ProfileWrapperFragment
import ui.access.settings.SettingsFragment

/**
 * The profile's subscription screen lists the accesses and subscriptions the stand-in holds for the account. No tap
 * of this version leads there (the settings sub-screen is only asked for through the profile's
 * onSubScreenRequested, which nothing calls), so the test asks for it the same way.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionSettingsTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    /**
     * Lists a view and all of its descendants depth-first, each parent before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun rows(list: RecyclerView): List<String> {
        // A fixed 1080 × 4000 px measure and layout makes the RecyclerView create its rows, so
        // childCount covers the items before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Each row becomes its shown, non-empty TextViews joined with " | " in view order, for
        // example "Product type diet | Access valid until" followed by the date.
        return (0 until list.childCount).map { i ->
            views(list.getChildAt(i)).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.joinToString(" | ") { it.text }
        }
    }

    @Test
    fun subscriptionScreenShowsTheActiveServices() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()

        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        tabs.requireView().findViewById<AHBottomNavigation>(R.id.bottomNavigation).setCurrentItem(4)
        // The shorter idle gives the tab switch time to attach ProfileWrapperFragment before it is
        // looked up.
        run.idle(10)
        val profile = tabs.childFragmentManager.fragments.filterIsInstance<ProfileWrapperFragment>().single()
        profile.onSubScreenRequested("subscreen_settings")
        run.idle()

        val settings = profile.childFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        // The dd.MM.yyyy pattern matches the screen's date format, and LocalDate.now() mirrors the
        // 30 days granted above.
        val until = LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertEquals(
            listOf("Product type diet | Access valid until $until", "Product type workout | Access valid until $until"),
            rows(settings.requireView().findViewById(R.id.rvActiveAccess))
        )
        assertEquals(
            listOf("Store google play | Access diet and workout | Renews on $until"),
            rows(settings.requireView().findViewById(R.id.rvActiveSubscriptions))
        )
    }
}
