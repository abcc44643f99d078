/*
 * Builds the fragment for each pager position from the route type of its tab. For each known route
 * it first reuses an existing fragment of the matching class from fragmentIterator and creates a
 * new one only if none is found. Positions with any other route get a web view fragment for the
 * absolute URL of their menu entry.
 */
package app.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.menu.RouteNames
import mindfulness.LiveMindfulnessPagerFragment
import mindfulness.MindfulnessPagerFragment
import app.navigation.MenuEntry
import dashboard2.DashboardFragment
import fasting.wrapper.FastingWrapperFragment
import profile.ProfileScreenFragment
import app.training.TrainingHostFragment
import app.training.TrainingsWrapperFragment
import webview.WebViewFragment
import pl.lanvovio.dietandtraining.core.model.Url

class TabPagerAdapter(
    fm: FragmentManager,
    context: Context,
    menu: List<MenuEntry>
) : MenuPagerAdapter(fm, context, menu) {

    /**
     * The position must be valid for tabTypes and, in the fallback branch, for menuItems.
     * filterIsInstance with firstOrNull returns the earliest match, so once any WebViewFragment
     * exists it is returned for every unmatched position, whatever that position's URL.
     */
    override fun getItem(position: Int): Fragment {
        val tabType = tabTypes[position]
        return when {
            tabType == RouteNames.trainingsRoute ->
                fragmentIterator().asSequence().filterIsInstance<TrainingsWrapperFragment>().firstOrNull()
                    ?: TrainingHostFragment.newInstance()
            tabType == RouteNames.profileRoute ->
                fragmentIterator().asSequence().filterIsInstance<ProfileScreenFragment>().firstOrNull()
                    ?: ProfileScreenFragment.create()
            tabType == RouteNames.mindfulnessRoute ->
                fragmentIterator().asSequence().filterIsInstance<LiveMindfulnessPagerFragment>().firstOrNull()
                    ?: MindfulnessPagerFragment.newInstance()
            tabType == RouteNames.valtaRiaRoute ->
                fragmentIterator().asSequence().filterIsInstance<FastingWrapperFragment>().firstOrNull()
                    ?: FastingWrapperFragment.newInstance()
            tabType == RouteNames.dashboardRoute -> fragmentIterator().asSequence().filterIsInstance<DashboardFragment>().firstOrNull() ?: DashboardFragment.newInstance()
            else ->
                fragmentIterator().asSequence().filterIsInstance<WebViewFragment>().firstOrNull()
                    ?: WebViewFragment.newInstance(Url(menuItems[position].absoluteUrl))
        }
    }
}
