/*
 * Supplies SwitchablePlayerViewModel objects through Dagger's Factory interface. get() takes a
 * MindfulnessPlayerService, the loop-state getter and setter, and a ScreenChangeUseCase from four
 * providers and builds the view model with newInstance. It then sets an AnalyticManager from the
 * fifth provider on the view model through AnalyticsInjector before returning it.
 */
package app.mindfulness.player2;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.analytics2.AnalyticManager;
import app.mindfulness3.GetPlayerLoopState;
import app.mindfulness3.SetPlayerLoopState;
import app.navigation2.ScreenChangeUseCase;
import base.mvvm.AnalyticsInjector;

public final class ScreenFactory implements Factory<SwitchablePlayerViewModel> {
    private final Provider<MindfulnessPlayerService> stateProvider;
    private final Provider<GetPlayerLoopState> listenerProvider;
    private final Provider<SetPlayerLoopState> cacheProvider;
    private final Provider<ScreenChangeUseCase> clockProvider;
    /**
     * Holds the AnalyticManager source. It is not a constructor input; get() applies it to the
     * view model only after construction.
     */
    private final Provider<AnalyticManager> configProvider;

    public ScreenFactory(Provider<MindfulnessPlayerService> stateProvider, Provider<GetPlayerLoopState> provider, Provider<SetPlayerLoopState> provider2, Provider<ScreenChangeUseCase> provider3, Provider<AnalyticManager> analyticsProvider) {
        this.stateProvider = stateProvider;
        this.listenerProvider = provider;
        this.cacheProvider = provider2;
        this.clockProvider = provider3;
        this.configProvider = analyticsProvider;
    }

    public static ScreenFactory create(Provider<MindfulnessPlayerService> stateProvider, Provider<GetPlayerLoopState> provider, Provider<SetPlayerLoopState> provider2, Provider<ScreenChangeUseCase> provider3, Provider<AnalyticManager> analyticsProvider) {
        return new ScreenFactory(stateProvider, provider, provider2, provider3, analyticsProvider);
    }

    /**
     * Returns a view model with no AnalyticManager set. Callers of this method who need analytics
     * must inject it themselves, as get() does.
     */
    public static SwitchablePlayerViewModel newInstance(MindfulnessPlayerService unifiedPlayerState, GetPlayerLoopState getPlayerLoopState, SetPlayerLoopState setPlayerLoopState, ScreenChangeUseCase screenChangeUseCase) {
        return new SwitchablePlayerViewModel(unifiedPlayerState, getPlayerLoopState, setPlayerLoopState, screenChangeUseCase);
    }

    @Override
    public SwitchablePlayerViewModel get() {
        SwitchablePlayerViewModel viewModel = newInstance(this.stateProvider.get(), this.listenerProvider.get(), this.cacheProvider.get(), this.clockProvider.get());
        // Injection runs after the constructor has returned, so nothing the constructor does can
        // reach this AnalyticManager.
        AnalyticsInjector.injectAnalytics(viewModel, this.configProvider.get());
        return viewModel;
    }
}
