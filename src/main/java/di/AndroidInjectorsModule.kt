package di

import app.main.MainTabsFragment
import app.start.BaseFragment as StartFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dashboard2.DashboardFragment
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity

/**
 * The screens that inject themselves through AndroidInjection rather than through an inject()
 * overload of AppComponent.
 */
@Module
abstract class AndroidInjectorsModule {

    @ContributesAndroidInjector
    abstract fun navigationActivity(): NavigationActivity

    @ContributesAndroidInjector
    abstract fun mainTabsFragment(): MainTabsFragment

    @ContributesAndroidInjector
    abstract fun startFragment(): StartFragment

    @ContributesAndroidInjector
    abstract fun dashboardFragment(): DashboardFragment
}
