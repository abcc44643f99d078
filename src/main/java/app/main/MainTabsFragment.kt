package app.main

import android.content.Context
import android.os.Bundle
import app.navigation.MenuEntry
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The main screen of a signed-in user: the bottom bar with the dashboard, trainings,
 * mindfulness, fasting, profile and web tabs.
 */
class MainTabsFragment : BaseMainFragment<MainPresenter>() {

    @Inject
    override lateinit var presenter: MainPresenter

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun createAdapter(menu: List<MenuEntry>): MenuPagerAdapter =
        TabPagerAdapter(childFragmentManager, requireContext(), menu)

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
            startWithExtras(bundle, date, tab, subscreen, itemId)
        }
    }
}
