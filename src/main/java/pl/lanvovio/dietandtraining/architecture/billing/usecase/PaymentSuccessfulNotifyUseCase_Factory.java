/*
 * Dagger factory that builds PaymentSuccessfulNotifyUseCase from a PaymentRepository. create
 * stores the repository provider, and get resolves it and passes it to newInstance, producing a
 * new use case each time.
 */
package pl.lanvovio.dietandtraining.architecture.billing.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import pl.lanvovio.dietandtraining.architecture.billing.PaymentRepository;

public final class PaymentSuccessfulNotifyUseCase_Factory implements Factory<PaymentSuccessfulNotifyUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public PaymentSuccessfulNotifyUseCase_Factory(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PaymentSuccessfulNotifyUseCase get() {
    // If this use case and ObservePaymentSuccessUseCase are to work on one repository, both
    // factories must be given a provider that returns the same PaymentRepository. A plain
    // PaymentRepository_Factory builds a new one per call.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static PaymentSuccessfulNotifyUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PaymentSuccessfulNotifyUseCase_Factory(paymentRepositoryProvider);
  }

  public static PaymentSuccessfulNotifyUseCase newInstance(PaymentRepository paymentRepository) {
    return new PaymentSuccessfulNotifyUseCase(paymentRepository);
  }
}
