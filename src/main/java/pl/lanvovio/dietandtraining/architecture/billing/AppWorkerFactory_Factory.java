/*
 * Dagger factory that builds AppWorkerFactory from a map of ListenableWorker classes to
 * ChildWorkerFactory providers. The map comes through a provider that create wraps, and get
 * resolves that provider and hands the map to newInstance, so each get call constructs a new
 * AppWorkerFactory.
 */
package pl.lanvovio.dietandtraining.architecture.billing;

import androidx.work.ListenableWorker;

import javax.inject.Provider;

import java.util.Map;

import dagger.internal.Factory;

public final class AppWorkerFactory_Factory implements Factory<AppWorkerFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

  public AppWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public AppWorkerFactory get() {
    // The map provider is resolved on every call, not once when the factory is constructed.
    return newInstance(workerFactoriesProvider.get());
  }

  public static AppWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new AppWorkerFactory_Factory(workerFactoriesProvider);
  }

  public static AppWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
    return new AppWorkerFactory(workerFactories);
  }
}
