/*
 * Dagger factory for the nested PricingPrefetchWorker.Factory class, which needs a
 * PricingDataUseCase and a PaymentDelegate. create stores both providers, and get resolves them in
 * that order and passes them to newInstance. Each get builds a new PricingPrefetchWorker.Factory.
 */
package pl.lanvovio.dietandtraining.architecture.billing;

import javax.inject.Provider;

import dagger.internal.Factory;

import pricing2.PricingDataUseCase;

public final class PricingPrefetchWorker_Factory_Factory implements Factory<PricingPrefetchWorker.Factory> {
  private final Provider<PricingDataUseCase> getPricingDataProvider;

  private final Provider<PaymentDelegate> paymentDelegateProvider;

  public PricingPrefetchWorker_Factory_Factory(
      Provider<PricingDataUseCase> getPricingDataProvider,
      Provider<PaymentDelegate> paymentDelegateProvider) {
    this.getPricingDataProvider = getPricingDataProvider;
    this.paymentDelegateProvider = paymentDelegateProvider;
  }

  @Override
  public PricingPrefetchWorker.Factory get() {
    // Both providers are resolved on every get. Whatever it costs to build a PaymentDelegate is
    // paid again whenever its provider supplies a fresh one.
    return newInstance(getPricingDataProvider.get(), paymentDelegateProvider.get());
  }

  public static PricingPrefetchWorker_Factory_Factory create(
      Provider<PricingDataUseCase> getPricingDataProvider,
      Provider<PaymentDelegate> paymentDelegateProvider) {
    return new PricingPrefetchWorker_Factory_Factory(getPricingDataProvider, paymentDelegateProvider);
  }

  public static PricingPrefetchWorker.Factory newInstance(PricingDataUseCase getPricingData,
      PaymentDelegate paymentDelegate) {
    return new PricingPrefetchWorker.Factory(getPricingData, paymentDelegate);
  }
}
