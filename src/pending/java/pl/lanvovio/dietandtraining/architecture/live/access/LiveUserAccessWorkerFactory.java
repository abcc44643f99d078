package pl.lanvovio.dietandtraining.architecture.live.access;

import app.analytics2.AnalyticManager;

import app.domain.LiveAccessUseCase;

import fk.a_2;

import li.c_2;

import scheduling.Scheduler;

/**
 * Each get() asks all three providers again and returns a new nested factory. The field names do
 * not follow their types: the order is Scheduler, LiveAccessUseCase, AnalyticManager, and
 * newInstance passes them in that order.
 */
public final class LiveUserAccessWorkerFactory implements c_2<LiveUserAccessWorker.LiveUserAccessWorkerFactory> {
  private final a_2<Scheduler> userProvider;

  private final a_2<LiveAccessUseCase> userDaoProvider;

  private final a_2<AnalyticManager> userInfoProvider;

  public LiveUserAccessWorkerFactory(a_2<Scheduler> userProvider,
      a_2<LiveAccessUseCase> userDaoProvider, a_2<AnalyticManager> userInfoProvider) {
    this.userProvider = userProvider;
    this.userDaoProvider = userDaoProvider;
    this.userInfoProvider = userInfoProvider;
  }

  public static LiveUserAccessWorkerFactory create(a_2<Scheduler> userProvider,
      a_2<LiveAccessUseCase> userDaoProvider, a_2<AnalyticManager> userInfoProvider) {
    return new LiveUserAccessWorkerFactory(userProvider, userDaoProvider, userInfoProvider);
  }

  public static LiveUserAccessWorker.LiveUserAccessWorkerFactory newInstance(Scheduler user,
      LiveAccessUseCase userDao, AnalyticManager userInfo) {
    return new LiveUserAccessWorker.LiveUserAccessWorkerFactory(user, userDao, userInfo);
  }

  @Override
  public LiveUserAccessWorker.LiveUserAccessWorkerFactory get() {
    return newInstance(userProvider.get(), userDaoProvider.get(), userInfoProvider.get());
  }
}
