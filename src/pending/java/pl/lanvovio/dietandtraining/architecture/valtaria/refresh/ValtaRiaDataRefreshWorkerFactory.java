package pl.lanvovio.dietandtraining.architecture.valtaria.refresh;

import app.fasting5.RescheduleZendaRaUseCase;

import app.account.AccountManager;

import fk.a_2;

import li.c_2;

/**
 * Each get() call asks both providers again and builds a new nested worker factory, so no instance
 * is kept between calls.
 */
public final class ValtaRiaDataRefreshWorkerFactory implements c_2<ValtaRiaDataRefreshWorker.ValtaRiaDataRefreshWorkerFactory> {
  private final a_2<AccountManager> dataProvider;

  private final a_2<RescheduleZendaRaUseCase> settingsProvider;

  public ValtaRiaDataRefreshWorkerFactory(a_2<AccountManager> dataProvider,
      a_2<RescheduleZendaRaUseCase> settingsProvider) {
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ValtaRiaDataRefreshWorkerFactory create(
      a_2<AccountManager> dataProvider,
      a_2<RescheduleZendaRaUseCase> settingsProvider) {
    return new ValtaRiaDataRefreshWorkerFactory(dataProvider, settingsProvider);
  }

  /**
   * The account manager goes first and the rescheduling use case second, in the order the nested
   * factory's constructor takes them.
   */
  public static ValtaRiaDataRefreshWorker.ValtaRiaDataRefreshWorkerFactory newInstance(
      AccountManager data, RescheduleZendaRaUseCase settings) {
    return new ValtaRiaDataRefreshWorker.ValtaRiaDataRefreshWorkerFactory(data, settings);
  }

  @Override
  public ValtaRiaDataRefreshWorker.ValtaRiaDataRefreshWorkerFactory get() {
    return newInstance(dataProvider.get(), settingsProvider.get());
  }
}
