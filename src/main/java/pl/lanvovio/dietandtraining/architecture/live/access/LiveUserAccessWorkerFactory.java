/*
 * Supplies LiveUserAccessWorker.LiveUserAccessWorkerFactory objects for dependency injection. It
 * holds three providers, for a Scheduler, a LiveAccessUseCase and an AnalyticManager. On each
 * get() it pulls one value from each and passes them, in that order, to newInstance, which calls
 * the nested factory's constructor. The static create builds this wrapper from the providers, and
 * newInstance serves callers that already hold the three values.
 */
package pl.lanvovio.dietandtraining.architecture.live.access;

import app.analytics2.AnalyticManager;

import app.domain.LiveAccessUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class LiveUserAccessWorkerFactory implements Factory<LiveUserAccessWorker.LiveUserAccessWorkerFactory> {
  private final Provider<Scheduler> userProvider;

  private final Provider<LiveAccessUseCase> userDaoProvider;

  private final Provider<AnalyticManager> userInfoProvider;

  public LiveUserAccessWorkerFactory(Provider<Scheduler> userProvider,
      Provider<LiveAccessUseCase> userDaoProvider, Provider<AnalyticManager> userInfoProvider) {
    this.userProvider = userProvider;
    this.userDaoProvider = userDaoProvider;
    this.userInfoProvider = userInfoProvider;
  }

  public static LiveUserAccessWorkerFactory create(Provider<Scheduler> userProvider,
      Provider<LiveAccessUseCase> userDaoProvider, Provider<AnalyticManager> userInfoProvider) {
    return new LiveUserAccessWorkerFactory(userProvider, userDaoProvider, userInfoProvider);
  }

  public static LiveUserAccessWorker.LiveUserAccessWorkerFactory newInstance(Scheduler user,
      LiveAccessUseCase userDao, AnalyticManager userInfo) {
    return new LiveUserAccessWorker.LiveUserAccessWorkerFactory(user, userDao, userInfo);
  }

  @Override
  public LiveUserAccessWorker.LiveUserAccessWorkerFactory get() {
    // Providers are read on every call, so each get() yields a new nested factory.
    return newInstance(userProvider.get(), userDaoProvider.get(), userInfoProvider.get());
  }
}
