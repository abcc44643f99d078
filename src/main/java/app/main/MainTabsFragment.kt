/*
 * Hosts the bottom bar's pages through a TabPagerAdapter built from the menu. openScreen maps a
 * navigation screen to a tab route and, for trainings, a sub-screen name. openTab first lets the
 * base class switch tabs, then passes the sub-screen and item id to the tab fragment, which is
 * looked up by route through the adapter. A route missing from the menu, or a page not yet
 * created, gives no fragment, and that extra step is silently skipped.
 */
package app.main

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.menu.RouteNames
import app.navigation.MenuEntry
import app.training.TrainingHostFragment
import dagger.android.support.AndroidSupportInjection
import dashboard2.DashboardFragment
import javax.inject.Inject
import mindfulness.MindfulnessPagerFragment
import pl.lanvovio.dietandtraining.ui.navigation.DashboardScreen
import pl.lanvovio.dietandtraining.ui.navigation.DietScreen
import pl.lanvovio.dietandtraining.ui.navigation.MindfulnessScreen
import pl.lanvovio.dietandtraining.ui.navigation.ProfileScreen
import pl.lanvovio.dietandtraining.ui.navigation.Screen
import pl.lanvovio.dietandtraining.ui.navigation.TrainingScreen
import profile.ProfileWrapperFragment

/**
 * The main screen of a signed-in user: the bottom bar with the dashboard, trainings,
 * mindfulness, fasting, profile and web tabs.
 */
class MainTabsFragment : BaseMainFragment<MainPresenter>() {

    @Inject
    override lateinit var presenter: MainPresenter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is set before the base class's attach
        // code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun createAdapter(menu: List<MenuEntry>): MenuPagerAdapter =
        TabPagerAdapter(childFragmentManager, requireContext(), menu)

    /** Each screen of a tab selects its tab and opens its page there. */
    override fun openScreen(screen: Screen) {
        // The dashboard date and mindfulness category are applied only after their tab opens and
        // only if that page's fragment exists and has the expected type; otherwise they are
        // dropped.
        when (screen) {
            is DashboardScreen.Dashboard -> {
                openTab(RouteNames.dashboardRoute, null, null)
                screen.date?.let { (tabFragment(RouteNames.dashboardRoute) as? DashboardFragment)?.selectDate(it) }
            }
            is MindfulnessScreen.MindfulnessCategoryScreen -> {
                openTab(RouteNames.mindfulnessRoute, null, null)
                (tabFragment(RouteNames.mindfulnessRoute) as? MindfulnessPagerFragment)?.openCategory(screen.tab)
            }
            is DietScreen.MealPlan -> openTab(RouteNames.dietRoute, null, null)
            is TrainingScreen.Programs -> openTab(RouteNames.trainingsRoute, null, "subscreen_switch_to_program_list")
            is TrainingScreen.SingleWorkouts -> openTab(RouteNames.trainingsRoute, null, "subscreen_switch_to_single_workouts")
            is ProfileScreen.MainProfileScreen -> openTab(RouteNames.profileRoute, null, null)
            else -> super.openScreen(screen)
        }
    }

    /** The tab's fragment gets the sub-screen and item the link or notification names. */
    override fun openTab(tabId: String, itemId: String?, subscreen: String?) {
        super.openTab(tabId, itemId, subscreen)
        // Without a sub-screen only the tab changes, and an item id on its own is not passed to
        // the tab.
        subscreen ?: return
        // The lookup drops a leading "/" while the base class gets tabId unchanged, so "/x" and
        // "x" reach the same page.
        when (val tab = tabFragment(tabId.removePrefix("/"))) {
            is ProfileWrapperFragment -> tab.onSubScreenRequested(subscreen, itemId)
            is TrainingHostFragment -> tab.navigateToSubScreen(subscreen, itemId)
            is MindfulnessPagerFragment -> tab.onSubScreenRequested(subscreen, itemId)
        }
    }

    /**
     * indexOfType gives -1 for an unknown route, and getFragment then finds nothing in its
     * SparseArray and returns null.
     */
    private fun tabFragment(tab: String): Fragment? = adapter?.let { it.getFragment(it.indexOfType(tab)) }

    companion object {

        /**
         * The bundle holds the launch extras; date, tab, subscreen and item id pick the tab to
         * open first.
         */
        fun create(
            bundle: Bundle?,
            date: String?,
            tab: String?,
            subscreen: String?,
            itemId: String?
        ): MainTabsFragment = MainTabsFragment().apply {
            // The launch extras are passed to the base class's startWithExtras as the fragment is
            // built, before it is attached.
            startWithExtras(bundle, date, tab, subscreen, itemId)
        }
    }
}
