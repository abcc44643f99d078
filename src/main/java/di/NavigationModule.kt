/*
 * Supplies the launcher's collaborators to the Dagger graph. The ready trigger, the navigation
 * channel and the network monitor carry @Singleton, so every class of the component that injects
 * one of them shares a single instance, while the other bindings here are built anew on each
 * request. NavigationViewModel is filed under its class in the view-model map, and the factory
 * receives that whole map as providers, together with any other @ViewModelKey entries of the
 * component.
 */
package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.belritra.NetworkStateMonitor
import app.deeplink.IntentFlowSource
import app.deeplink2.DeepLinkRouter
import app.deeplink2.ScreenFromDeepLinkUseCase
import app.navigation3.DefaultNavigationChannel
import app.navigation3.NavigationChannel
import app.network.EndpointPaths
import app.network.EndpointPathsSingleton
import app.splash.IsAppReadyUseCase
import app.viewmodel.MapViewModelFactory
import com.appsflyer.AppsFlyerLib
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import javax.inject.Singleton
import navigation.NavigationViewModel
import trigger.ChannelTrigger
import trigger.Trigger

/**
 * The launcher's chain: readiness, the first screen (account, deep links, screen requests) and
 * the view models that screens get from the factory.
 */
@Module
object NavigationModule {

    /** Fired once the app is ready to leave the splash. */
    @Provides
    @Singleton
    fun provideAppReadyTrigger(): Trigger = ChannelTrigger()

    /**
     * Not scoped, so each injection gets a new use case, but each one wraps the same singleton
     * Trigger above.
     */
    @Provides
    fun provideIsAppReadyUseCase(trigger: Trigger): IsAppReadyUseCase = IsAppReadyUseCase(trigger)

    /**
     * One instance per component, shared by everything that injects NavigationChannel.
     */
    @Provides
    @Singleton
    fun provideNavigationChannel(): NavigationChannel = DefaultNavigationChannel()

    /**
     * Hands out the EndpointPathsSingleton object itself, so no instance is created here.
     */
    @Provides
    fun providePathProvider(): EndpointPaths = EndpointPathsSingleton

    /**
     * The SDK's own shared instance, fetched on each request.
     */
    @Provides
    fun provideAppsFlyer(): AppsFlyerLib = AppsFlyerLib.getInstance()

    @Provides
    fun provideScreenFromDeepLinkUseCase(
        dynamicLinks: IntentFlowSource,
        router: DeepLinkRouter,
        appsFlyer: AppsFlyerLib,
    ): ScreenFromDeepLinkUseCase = ScreenFromDeepLinkUseCase(dynamicLinks, router, appsFlyer)

    @Provides
    @Singleton
    fun provideNetworkStateMonitor(): NetworkStateMonitor = NetworkStateMonitor()

    /**
     * Dagger builds a new NavigationViewModel, through its constructor binding, each time the
     * map's Provider for this class is called.
     */
    @Provides
    @IntoMap
    @ViewModelKey(NavigationViewModel::class)
    fun provideNavigationViewModel(viewModel: NavigationViewModel): ViewModel = viewModel

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    ): ViewModelProvider.Factory = MapViewModelFactory(creators)
}
