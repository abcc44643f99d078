package nav

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.MapViewModelFactory
import dagger.Component
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import di.AppComponent
import di.ViewModelKey
import javax.inject.Provider
import pl.lanvovio.dietandtraining.ui.debug.BaseDebugActivity
import ui.MainFragment
import ui.MainViewModel

/**
 * Graph of the debug screens that navigate: it takes the navigation use cases from the app's graph
 * through AppComponent's accessors and adds the view models of the screens it injects.
 */
@ScreenScope
@Component(dependencies = [AppComponent::class], modules = [NavComponent.ViewModels::class])
interface NavComponent {

    fun inject(activity: BaseDebugActivity)

    fun inject(fragment: MainFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): NavComponent
    }

    @Module
    object ViewModels {

        @Provides
        @IntoMap
        @ViewModelKey(MainViewModel::class)
        fun provideMainViewModel(): ViewModel = MainViewModel()

        @Provides
        fun provideViewModelFactory(
            creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
        ): ViewModelProvider.Factory = MapViewModelFactory(creators)
    }

    companion object {
        fun builder(): Builder = DaggerNavComponent.builder()
    }
}
