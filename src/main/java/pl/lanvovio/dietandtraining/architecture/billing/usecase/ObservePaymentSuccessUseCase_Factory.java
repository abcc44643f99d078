/*
 * Dagger factory that builds ObservePaymentSuccessUseCase from a PaymentRepository. create wraps
 * the repository provider, and get resolves it and calls newInstance, so each get yields a new use
 * case.
 */
package pl.lanvovio.dietandtraining.architecture.billing.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import pl.lanvovio.dietandtraining.architecture.billing.PaymentRepository;

public final class ObservePaymentSuccessUseCase_Factory implements Factory<ObservePaymentSuccessUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public ObservePaymentSuccessUseCase_Factory(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public ObservePaymentSuccessUseCase get() {
    // This use case sees the same repository as PaymentSuccessfulNotifyUseCase only if the
    // provider given to create returns a shared instance. PaymentRepository_Factory on its own
    // builds a new repository on every get.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static ObservePaymentSuccessUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new ObservePaymentSuccessUseCase_Factory(paymentRepositoryProvider);
  }

  public static ObservePaymentSuccessUseCase newInstance(PaymentRepository paymentRepository) {
    return new ObservePaymentSuccessUseCase(paymentRepository);
  }
}
