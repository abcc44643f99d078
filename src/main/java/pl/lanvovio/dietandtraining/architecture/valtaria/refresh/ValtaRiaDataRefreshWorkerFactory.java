/*
 * Builds ValtaRiaDataRefreshWorker.ValtaRiaDataRefreshWorkerFactory instances for dependency
 * injection. Each get() takes one AccountManager from dataProvider and one
 * RescheduleZendaRaUseCase from settingsProvider. It hands them, account first, to newInstance,
 * which calls the nested factory's constructor.
 */
package pl.lanvovio.dietandtraining.architecture.valtaria.refresh;

import app.fasting5.RescheduleZendaRaUseCase;

import app.account.AccountManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ValtaRiaDataRefreshWorkerFactory implements Factory<ValtaRiaDataRefreshWorker.ValtaRiaDataRefreshWorkerFactory> {
  private final Provider<AccountManager> dataProvider;

  private final Provider<RescheduleZendaRaUseCase> settingsProvider;

  public ValtaRiaDataRefreshWorkerFactory(Provider<AccountManager> dataProvider,
      Provider<RescheduleZendaRaUseCase> settingsProvider) {
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ValtaRiaDataRefreshWorkerFactory create(
      Provider<AccountManager> dataProvider,
      Provider<RescheduleZendaRaUseCase> settingsProvider) {
    return new ValtaRiaDataRefreshWorkerFactory(dataProvider, settingsProvider);
  }

  public static ValtaRiaDataRefreshWorker.ValtaRiaDataRefreshWorkerFactory newInstance(
      AccountManager data, RescheduleZendaRaUseCase settings) {
    return new ValtaRiaDataRefreshWorker.ValtaRiaDataRefreshWorkerFactory(data, settings);
  }

  @Override
  public ValtaRiaDataRefreshWorker.ValtaRiaDataRefreshWorkerFactory get() {
    // Nothing is cached: every call reads both providers again and returns a new nested factory.
    return newInstance(dataProvider.get(), settingsProvider.get());
  }
}
